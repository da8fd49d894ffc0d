// Stand-in for androidx's FragmentTransaction: it keeps its ops and replays them on a
// framework android.app.FragmentTransaction when committed.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    public static final int OP_ADD = 1;
    public static final int OP_HIDE = 4;
    public static final int OP_SHOW = 5;

    /** One op: its command and fragment, with the container and tag of an add. */
    public static final class Op {
        final int cmd;
        final Fragment fragment;
        int containerId;
        String tag;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final List<Op> ops = new ArrayList<>();

    public void addOp(Op op) {
        ops.add(op);
    }

    /** Adds an op with the fragment's container and tag. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        Op op = new Op(opcmd, fragment);
        op.containerId = containerViewId;
        op.tag = tag;
        addOp(op);
    }

    android.app.FragmentTransaction replay(FragmentManager manager) {
        android.app.FragmentTransaction transaction = manager.manager.beginTransaction();
        for (Op op : ops) {
            if (op.cmd == OP_ADD) {
                op.fragment.mFragmentManager = manager;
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
