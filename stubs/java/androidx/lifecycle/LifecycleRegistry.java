// Stand-in for androidx lifecycle's LifecycleRegistry: each observer is served through its
// generated <Class>_LifecycleAdapter, which gets every event twice with one fresh logger,
// onAny false then true. An observer belongs to the Application that was running when it was
// added, and hears only that one's events.
package androidx.lifecycle;

import android.app.ActivityThread;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, GeneratedAdapter> adapters = new LinkedHashMap<>();
    private final Map<LifecycleObserver, Application> applications = new HashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        String name = observer.getClass().getName() + "_LifecycleAdapter";
        try {
            Class<?> adapterClass = Class.forName(name, true, observer.getClass().getClassLoader());
            adapters.put(observer, (GeneratedAdapter) adapterClass.getConstructor(observer.getClass()).newInstance(observer));
            applications.put(observer, ActivityThread.currentApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated adapter " + name, e);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        adapters.remove(observer);
        applications.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    void dispatch(Application application, Event event) {
        state = event.getTargetState();
        applications.values().removeIf(added -> added != application);
        adapters.keySet().retainAll(applications.keySet());
        for (GeneratedAdapter adapter : new ArrayList<>(adapters.values())) {
            MethodCallsLogger logger = new MethodCallsLogger();
            adapter.callMethods(owner, event, false, logger);
            adapter.callMethods(owner, event, true, logger);
        }
    }
}
