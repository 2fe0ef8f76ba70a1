// Stand-in for the start-up call of Google's mobile ads SDK, which no registry here serves.
// There is no ad server to reach, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
