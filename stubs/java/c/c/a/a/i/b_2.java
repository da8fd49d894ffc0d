// Stand-in for SmartRefreshLayout's OnLoadMoreListener (shortened names).
package c.c.a.a.i;

public interface b_2 {
    void a(c.c.a.a.c.i refreshLayout);
}
