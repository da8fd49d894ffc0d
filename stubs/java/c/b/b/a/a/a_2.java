// Stand-in for the ad service's AdError (shortened names).
package c.b.b.a.a;

public class a_2 {
}
