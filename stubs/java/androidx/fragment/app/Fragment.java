// Stand-in for androidx's Fragment: the framework's android.app.Fragment does the lifecycle and
// view work, and the stand-in FragmentTransaction notes the manager it was added through.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    /** The manager it was added through. */
    public FragmentManager mFragmentManager;
}
