// Stand-in for Google Mobile Ads' AdListener, written from its callers (no ad service is rebuilt).
package com.google.android.gms.ads;

/** Hears an ad. The stand-in never has an ad, so {@link #onAdLoaded()} is never called. */
public abstract class AdListener {

    /** An ad was loaded. */
    public void onAdLoaded() {
    }
}
