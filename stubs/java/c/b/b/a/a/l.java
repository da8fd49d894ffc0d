// Stand-in for the ad service's LoadAdError (shortened names).
package c.b.b.a.a;

public class l extends a_2 {
}
