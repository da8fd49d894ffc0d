// Stand-in for the ad service's InitializationStatus (shortened names).
package c.b.b.a.a.a0;

public class b_2 {
}
