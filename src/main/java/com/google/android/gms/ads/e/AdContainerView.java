package com.google.android.gms.ads.e;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.arf;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.mt;

@cm
public final class AdContainerView extends ViewGroup {
    /**
     * Holds the listener, ad size and ad unit ID. The getters and setters below only delegate to
     * it.
     */
    private arf settings = new arf();

    /**
     * Returns the {@link AdListener} that is listening for ad events.
     */
    public final AdListener getAdListener() {
        return this.settings.b();
    }

    /**
     * Returns the {@link AdSize} of this view.
     */
    public final AdSize getAdSize() {
        return this.settings.c();
    }

    /**
     * Returns the ad unit ID of this view.
     */
    public final String getAdUnitId() {
        return this.settings.e();
    }

    /**
     * Centers the first visible child inside this view.
     */
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Splits the leftover space evenly. For example, a 320 px wide view with a 300 px
            // child gives childLeft 10. An odd leftover rounds down, so the extra pixel goes to
            // the right or bottom.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    /**
     * Measures the first visible child, or falls back to the ad size.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height = 0;
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        } else {
            AdSize adSize;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                mt.b("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                // Height is already 0 from its declaration, so with no child and no size both
                // dimensions fall to the suggested minimum.
                width = 0;
            }
        }
        int maxWidth = Math.max(width, getSuggestedMinimumWidth());
        int maxHeight = Math.max(height, getSuggestedMinimumHeight());
        // resolveSize lets an EXACTLY spec override the wanted size and an AT_MOST spec cap it.
        setMeasuredDimension(View.resolveSize(maxWidth, widthMeasureSpec), View.resolveSize(maxHeight, heightMeasureSpec));
    }

    /**
     * Sets the AdListener for the view.
     */
    public final void setAdListener(AdListener listener) {
        this.settings.a(listener);
    }

    /**
     * Sets the ad size for the view.
     */
    public final void setAdSize(AdSize adSize) {
        // A single size is stored as a one-element array.
        this.settings.a(new AdSize[]{adSize});
    }

    /**
     * Sets the ad unit ID for the view.
     */
    public final void setAdUnitId(String adUnitId) {
        this.settings.a(adUnitId);
    }

    protected AdContainerView() {
        super(null);
    }
}
