// Stand-in for the ad service's FullScreenContentCallback (shortened names): a clicked,
// b dismissed, c failed to show, d impression, e shown.
package c.b.b.a.a;

public abstract class k {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
