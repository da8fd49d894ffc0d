// Stand-in for SmartRefreshLayout's RefreshLayout interface (shortened names).
package c.c.a.a.c;

public interface i {
    /** No more data: pulls up load nothing more until the next refresh. */
    i a(boolean noMoreData);

    i b(c.c.a.a.i.b_2 loadMoreListener);

    /** Finishes loading more after the delay. */
    i c(int delayMillis);

    /** Finishes refreshing after the delay. */
    i d(int delayMillis);

    /** Starts a refresh, posted. */
    boolean e();

    i f(c.c.a.a.i.c_2 refreshListener);
}
