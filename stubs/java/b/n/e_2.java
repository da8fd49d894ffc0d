// Stand-in for androidx lifecycle's Lifecycle (shortened names): a_2 are its events.
package b.n;

public abstract class e_2 {
    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    /** Adds an observer. */
    public abstract void a(h observer);
}
