// Stand-in for the ad service's MobileAds (a plain stand-in, not the service): initialising
// answers at once.
package com.google.android.gms.ads;

import android.content.Context;

import c.b.b.a.a.a0.b_2;
import c.b.b.a.a.a0.c_2;

public class MobileAds {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
