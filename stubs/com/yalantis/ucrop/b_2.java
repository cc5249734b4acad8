// Stand-in for uCrop's UCrop (com.yalantis.ucrop.b_2): builds the request that starts UCropActivity.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class b_2 {
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_WIDTH = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
    static final String EXTRA_QUALITY = "com.yalantis.ucrop.CompressionQuality";

    private final Bundle extras = new Bundle();

    private b_2(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** of. */
    public static b_2 a(Uri source, Uri destination) {
        return new b_2(source, destination);
    }

    /** withAspectRatio. */
    public b_2 a(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_X, x);
        extras.putFloat(EXTRA_ASPECT_Y, y);
        return this;
    }

    /** withMaxResultSize. */
    public b_2 a(int width, int height) {
        extras.putInt(EXTRA_MAX_WIDTH, width);
        extras.putInt(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    /** withOptions. */
    public b_2 a(a_2 options) {
        extras.putAll(options.options);
        return this;
    }

    /** start: the crop screen answers with REQUEST_CROP 69. */
    public void a(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), 69);
    }

    /** getOutput. */
    public static Uri a(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** UCrop.Options. */
    public static class a_2 {
        final Bundle options = new Bundle();

        /** setCompressionFormat. */
        public void a(Bitmap.CompressFormat format) {
            options.putString(EXTRA_FORMAT, format.name());
        }

        /** setCompressionQuality. */
        public void a(int quality) {
            options.putInt(EXTRA_QUALITY, quality);
        }

        /** setFreeStyleCropEnabled. */
        public void a(boolean enabled) {
            options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }

        /** setHideBottomControls. */
        public void b(boolean hide) {
            options.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        /** setToolbarTitle. */
        public void a(String title) {
            options.putString("com.yalantis.ucrop.UcropToolbarTitleText", title);
        }

        /** setToolbarColor. */
        public void b(int color) {
            options.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }
    }
}
