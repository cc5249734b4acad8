// Stand-in for the Google Mobile Ads SDK's AdSize, in dp.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Only multiplies dp by density, with no full-width or auto-height cases.
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }
}
