// Stand-in for the Google Mobile Ads SDK's MobileAds: starting the SDK records the app id, nothing more.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
