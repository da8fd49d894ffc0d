// Stand-in for androidx lifecycle's LifecycleObserver marker (shortened names).
package b.n;

public interface h {
}
