// Stand-in for the ad service's InterstitialAd (a plain stand-in, not the service): a load
// hands its callback a stand-in ad, posted; showing it reports shown and an impression, then
// dismissed, posted.
package c.b.b.a.a.c0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.f_2;
import c.b.b.a.a.k;

public class a_2 {
    private k callback;

    protected static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void b(Context context, String adUnitId, f_2 request, final b_2 loadCallback) {
        post(() -> loadCallback.b(new a_2()));
    }

    /** Sets the full-screen callback. */
    public void c(k callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        final k shown = callback;
        shown.e();
        shown.d();
        post(shown::b);
    }
}
