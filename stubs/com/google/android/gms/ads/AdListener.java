// Stand-in for the ad listener of Google's mobile ads SDK, which no registry here serves.
// No ad ever loads here, so onAdLoaded is never called.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
