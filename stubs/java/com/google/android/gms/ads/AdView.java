// Stand-in for the ad service's banner AdView (a plain stand-in, not the service): a solid
// box with the word Ad; a load reports loaded to its listener, posted.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import c.b.b.a.a.c_2;
import c.b.b.a.a.f_2;

public class AdView extends TextView {
    private c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 213, 79));
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads a banner. */
    public void a(f_2 request) {
        post(() -> listener.d());
    }
}
