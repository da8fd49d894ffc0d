// Stand-in for SmartRefreshLayout: a FrameLayout around one list. A pull down while the list
// is at its top refreshes; a pull up while it is at its end loads more, unless no more data
// was set; a refresh lifts that flag. A refresh or load runs until finished with d or c.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import c.c.a.a.c.i;

public class SmartRefreshLayout extends FrameLayout implements i {
    private c.c.a.a.i.c_2 refreshListener;
    private c.c.a.a.i.b_2 loadMoreListener;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final float pullDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    public i f(c.c.a.a.i.c_2 listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public i b(c.c.a.a.i.b_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean e() {
        return post(this::refresh);
    }

    @Override
    public i a(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public i d(int delayMillis) {
        postDelayed(() -> refreshing = false, delayMillis);
        return this;
    }

    @Override
    public i c(int delayMillis) {
        postDelayed(() -> loading = false, delayMillis);
        return this;
    }

    private void refresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        noMoreData = false;
        refreshListener.a(this);
    }

    private void loadMore() {
        if (refreshing || loading || noMoreData || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.a(this);
    }

    /** 1 for a pull down at the top, -1 for a pull up at the end, else 0. */
    private int pull(float distance) {
        if (distance > pullDistance && !getChildAt(0).canScrollVertically(-1)) {
            return 1;
        }
        if (distance < -pullDistance && !getChildAt(0).canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event.getY() - downY);
            if (pull > 0) {
                refresh();
            } else if (pull < 0) {
                loadMore();
            }
        }
        return true;
    }
}
