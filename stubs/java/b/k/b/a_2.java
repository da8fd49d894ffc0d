// Stand-in for androidx's BackStackRecord (shortened names): a transaction made from its manager.
package b.k.b;

public class a_2 extends z {
    public final r q;

    public a_2(r manager) {
        q = manager;
    }

    /** Commits. */
    public int c() {
        return replay(q).commit();
    }

    /** Commits now. */
    public void e() {
        replay(q).commitNow();
    }
}
