package com.telreno.xz_en;

import b.n.d_2;
import b.n.e_2;
import b.n.i;
import b.n.n;

public class AppOpenManager_LifecycleAdapter implements d_2 {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void a(i owner, e_2.a_2 event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored; only ON_START is forwarded.
        if (onAny) {
            return;
        }
        if (event == e_2.a_2.ON_START) {
            if (hasLogger) {
                // record the call so onStart runs only once per event
                Integer calls = logger.a.get("onStart");
                int callMask = calls != null ? calls : 0;
                // Example: with no entry the mask is 0, so onStart runs and 1 is stored. A later
                // call with the same logger sees 1 and returns.
                boolean alreadyCalled = (callMask & 1) != 0;
                logger.a.put("onStart", callMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
