// Stand-in for androidx's LinearLayoutManager: RecyclerView's ListView already lays rows out
// vertically, so it holds nothing.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
