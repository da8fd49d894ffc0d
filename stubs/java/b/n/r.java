// Stand-in for androidx lifecycle's ProcessLifecycleOwner (shortened names): the process
// reaches ON_START when its first activity starts and ON_STOP when its last one stops, as
// b.k.b.e_2 reports them. Activities of an earlier Application no longer count.
package b.n;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class r implements i {
    public static final r k = new r();

    public final j h = new j(this);
    private final Set<Activity> started = new HashSet<>();

    public void activityStarted(Activity activity) {
        started.removeIf(other -> other.getApplication() != activity.getApplication());
        if (started.add(activity) && started.size() == 1) {
            h.dispatch(activity.getApplication(), e_2.a_2.ON_START);
        }
    }

    public void activityStopped(Activity activity) {
        if (started.remove(activity) && started.isEmpty()) {
            h.dispatch(activity.getApplication(), e_2.a_2.ON_STOP);
        }
    }
}
