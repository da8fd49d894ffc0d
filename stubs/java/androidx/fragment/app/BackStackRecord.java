// Stand-in for androidx's BackStackRecord: a transaction made from its manager.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager mManager;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    public int commit() {
        return replay(mManager).commit();
    }

    public void commitNow() {
        replay(mManager).commitNow();
    }
}
