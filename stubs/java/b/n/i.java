// Stand-in for androidx lifecycle's LifecycleOwner (shortened names).
package b.n;

public interface i {
}
