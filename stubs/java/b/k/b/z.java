// Stand-in for androidx's FragmentTransaction (shortened names): it keeps its ops and
// replays them on a framework android.app.FragmentTransaction when committed.
package b.k.b;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class z {
    public static final int OP_ADD = 1;
    public static final int OP_HIDE = 4;
    public static final int OP_SHOW = 5;

    /** One op: its command and fragment, with the container and tag of an add. */
    public static class a_2 {
        public final int cmd;
        public final Fragment fragment;
        int containerId;
        String tag;

        public a_2(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    public final List<a_2> ops = new ArrayList<>();

    public void b(a_2 op) {
        ops.add(op);
    }

    /** Adds an op with the fragment's container and tag. */
    public void g(int containerId, Fragment fragment, String tag, int cmd) {
        a_2 op = new a_2(cmd, fragment);
        op.containerId = containerId;
        op.tag = tag;
        b(op);
    }

    FragmentTransaction replay(r manager) {
        FragmentTransaction transaction = manager.manager.beginTransaction();
        for (a_2 op : ops) {
            if (op.cmd == OP_ADD) {
                op.fragment.s = manager;
                transaction.add(op.containerId, op.fragment, op.tag);
            } else if (op.cmd == OP_HIDE) {
                transaction.hide(op.fragment);
            } else if (op.cmd == OP_SHOW) {
                transaction.show(op.fragment);
            }
        }
        return transaction;
    }
}
