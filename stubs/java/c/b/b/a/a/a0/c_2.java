// Stand-in for the ad service's OnInitializationCompleteListener (shortened names).
package c.b.b.a.a.a0;

public interface c_2 {
    void a(b_2 status);
}
