// Stand-in for androidx's RecyclerView (shortened names): a framework ListView whose rows
// come from the app's d_2 adapter through a BaseAdapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows are always laid out vertically, as a ListView does. */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(final d_2 adapter) {
        BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                y holder = adapter.c(parent, 0);
                adapter.b(holder, position);
                return holder.a;
            }
        };
        adapter.a.lists.add(rows);
        setAdapter(rows);
    }

    /** The adapter: a() the item count, c makes a row holder, b binds it. */
    public abstract static class d_2 {
        public final f a = new f();

        public abstract int a();

        public abstract void b(y holder, int position);

        public abstract y c(ViewGroup parent, int viewType);
    }

    /** Tells the lists showing an adapter that its data changed. */
    public static class f {
        final List<BaseAdapter> lists = new ArrayList<>();

        public void a() {
            for (BaseAdapter list : lists) {
                list.notifyDataSetChanged();
            }
        }
    }

    /** Holds one row view. */
    public static class y {
        public final View a;

        public y(View itemView) {
            a = itemView;
        }
    }
}
