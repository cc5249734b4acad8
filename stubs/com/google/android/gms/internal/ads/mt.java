// Stand-in for the Google Mobile Ads SDK's internal logger (mt).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class mt {
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
