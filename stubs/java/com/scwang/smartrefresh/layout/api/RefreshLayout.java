// Stand-in for SmartRefreshLayout's RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    /** No more data: pulls up load nothing more until the next refresh. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishRefresh(int delayed);

    /** Starts a refresh, posted. */
    boolean autoRefresh();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
}
