// Stand-in for androidx lifecycle's ProcessLifecycleOwner: the process reaches ON_START when
// its first activity starts and ON_STOP when its last one stops, as FragmentActivity reports
// them. Activities of an earlier Application no longer count.
package androidx.lifecycle;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final Set<Activity> started = new HashSet<>();

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted(Activity activity) {
        started.removeIf(other -> other.getApplication() != activity.getApplication());
        if (started.add(activity) && started.size() == 1) {
            registry.dispatch(activity.getApplication(), Lifecycle.Event.ON_START);
        }
    }

    public void activityStopped(Activity activity) {
        if (started.remove(activity) && started.isEmpty()) {
            registry.dispatch(activity.getApplication(), Lifecycle.Event.ON_STOP);
        }
    }
}
