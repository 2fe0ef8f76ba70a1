// Stand-in for the full-screen ad of Google's mobile ads SDK, which no registry here serves.
// There is no ad server: nothing ever loads, isLoaded is false and show shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * The listener is discarded; the SDK calls its callbacks.
     */
    public void setAdListener(AdListener listener) {
    }
}
