// Stand-in for the Google Mobile Ads SDK's internal marker annotation (cm).
package com.google.android.gms.internal.ads;

public @interface cm {
}
