// Stand-in for the ad service's AppOpenAd and its load callback a_3 (a plain stand-in, not
// the service): loads and shows as the stand-in interstitial does.
package c.b.b.a.a.w;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.f_2;
import c.b.b.a.a.l;

public class a_2 extends c.b.b.a.a.c0.a_2 {

    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(l error) {
        }
    }

    public static void b(Context context, String adUnitId, f_2 request, int orientation, final a_3 loadCallback) {
        post(() -> loadCallback.b(new a_2()));
    }

    /** Shows the ad. */
    public void d(Activity activity) {
        e(activity);
    }
}
