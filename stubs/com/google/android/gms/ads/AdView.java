/*
 * Stand-in for the ads service's banner view (the service can't be had here): a grey placeholder
 * where the banner stands, which says "Ad" once an ad is loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
    }

    /**
     * Request ignored; real AdView fetches a banner over the network.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
