/*
 * Stand-in for Google Mobile Ads' AdView (play-services-ads, not served here; ad services are not
 * rebuilt): a plain view in the banner slot that shows "Ad" once a request is loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
