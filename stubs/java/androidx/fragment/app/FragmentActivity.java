// Stand-in for androidx's FragmentActivity: an android.app.Activity whose one fragment manager
// hands on to the framework's, and which tells the process lifecycle owner of its starts and
// stops.
package androidx.fragment.app;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

public class FragmentActivity extends Activity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.get().activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.get().activityStopped(this);
    }
}
