// Stand-in for the ad service's AdListener (shortened names): J clicked, a closed, d loaded,
// e opened.
package c.b.b.a.a;

public abstract class c_2 {
    public void J() {
    }

    public void a() {
    }

    public void d() {
    }

    public void e() {
    }
}
