// Stand-in for androidx's FragmentActivity (shortened names): an android.app.Activity whose
// one fragment manager is v(), and which tells the process lifecycle owner of its starts and stops.
package b.k.b;

import android.app.Activity;

public class e_2 extends Activity {
    private r fragmentManager;

    public r v() {
        if (fragmentManager == null) {
            fragmentManager = new r(getFragmentManager());
        }
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        androidx.lifecycle.ProcessLifecycleOwner.get().activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        androidx.lifecycle.ProcessLifecycleOwner.get().activityStopped(this);
    }
}
