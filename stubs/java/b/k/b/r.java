// Stand-in for androidx's FragmentManager (shortened names), handing on to the framework's
// android.app.FragmentManager.
package b.k.b;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;

public class r {
    public final FragmentManager manager;

    public r(FragmentManager manager) {
        this.manager = manager;
    }

    /** The added fragment with this tag, or null. */
    public Fragment G(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /** Runs what is pending. */
    public boolean B(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    /** Runs what is pending. */
    public boolean I() {
        return manager.executePendingTransactions();
    }
}
