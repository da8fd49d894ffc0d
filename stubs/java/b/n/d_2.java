// Stand-in for androidx lifecycle's GeneratedAdapter (shortened names), which an observer's
// generated <Class>_LifecycleAdapter implements.
package b.n;

public interface d_2 {
    void a(i owner, e_2.a_2 event, boolean onAny, n logger);
}
