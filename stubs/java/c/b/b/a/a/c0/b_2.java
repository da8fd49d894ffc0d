// Stand-in for the ad service's InterstitialAdLoadCallback (shortened names): b loaded,
// a failed.
package c.b.b.a.a.c0;

import c.b.b.a.a.l;

public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(l error) {
    }
}
