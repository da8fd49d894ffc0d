// Stand-in for SmartRefreshLayout's OnRefreshListener (shortened names).
package c.c.a.a.i;

public interface c_2 {
    void a(c.c.a.a.c.i refreshLayout);
}
