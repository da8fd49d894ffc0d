// Stand-in for the ad service's AdRequest and its Builder a_2 (shortened names).
package c.b.b.a.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
