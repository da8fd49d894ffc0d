// Stand-in for androidx lifecycle's LifecycleRegistry (shortened names): each observer is
// served through its generated <Class>_LifecycleAdapter, which gets every event twice with
// one fresh logger, onAny false then true. An observer belongs to the Application that was
// running when it was added, and hears only that one's events.
package b.n;

import android.app.ActivityThread;
import android.app.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class j extends e_2 {
    private final i owner;
    private final Map<d_2, Application> adapters = new LinkedHashMap<>();

    public j(i owner) {
        this.owner = owner;
    }

    @Override
    public void a(h observer) {
        String name = observer.getClass().getName() + "_LifecycleAdapter";
        try {
            Class<?> adapterClass = Class.forName(name, true, observer.getClass().getClassLoader());
            d_2 adapter = (d_2) adapterClass.getConstructor(observer.getClass()).newInstance(observer);
            adapters.put(adapter, ActivityThread.currentApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated adapter " + name, e);
        }
    }

    void dispatch(Application application, e_2.a_2 event) {
        adapters.values().removeIf(added -> added != application);
        List<d_2> current = new ArrayList<>(adapters.keySet());
        for (d_2 adapter : current) {
            n logger = new n();
            adapter.a(owner, event, false, logger);
            adapter.a(owner, event, true, logger);
        }
    }
}
