// Stand-in for Google Mobile Ads' InterstitialAd, written from its callers (no ad service is rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad. It never gets an ad: loading only keeps the request, and show() has nothing to show. */
public class InterstitialAd {

    private static InterstitialAd lastLoaded;

    private String adUnitId;
    private AdRequest lastRequest;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        lastLoaded = this;
    }

    public void setAdListener(AdListener listener) {
        // The listener is kept but never called, whereas the library's InterstitialAd reports to
        // it as an ad loads and as it is shown.
        this.listener = listener;
    }

    public void show() {
    }

    /** The last request given to {@link #loadAd}, or null if none. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }

    /** The interstitial that last loaded an ad, in this process (shows that an interstitial was asked for). */
    public static InterstitialAd getLastLoaded() {
        return lastLoaded;
    }
}
