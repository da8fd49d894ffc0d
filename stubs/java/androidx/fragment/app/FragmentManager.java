// Stand-in for androidx's FragmentManager, handing on to the framework's
// android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** The added fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /** Runs what is pending. */
    public boolean execPendingActions(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    /** The framework's manager has run postponed transactions with the pending ones already. */
    public void forcePostponedTransactions() {
    }
}
