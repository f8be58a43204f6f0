// Stand-in for Google Mobile Ads' banner AdView, written from its callers (no ad service is rebuilt).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot that layouts inflate. It never gets an ad: loading only keeps the request. */
public class AdView extends FrameLayout {

    private AdRequest lastRequest;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public void setAdListener(AdListener listener) {
        // The listener is kept but never called, whereas the library's AdView calls it back as an
        // ad loads.
        this.listener = listener;
    }

    /** The last request given to {@link #loadAd}, or null if none (shows that a banner was asked for). */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
