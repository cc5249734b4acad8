// Stand-in for uCrop's crop screen, which needs appcompat: crops the largest centred part of the aspect ratio,
// scales it down to the largest size and writes it to the destination; with no readable source it returns no output.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Uri destination = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        Intent result = new Intent();
        try (InputStream in = getContentResolver().openInputStream((Uri) extras.getParcelable(UCrop.EXTRA_INPUT_URI))) {
            Bitmap source = BitmapFactory.decodeStream(in);
            float aspect = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X) / extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
            int width = Math.min(source.getWidth(), Math.round(source.getHeight() * aspect));
            int height = Math.min(source.getHeight(), Math.round(width / aspect));
            float scale = Math.min(1f, Math.min(extras.getInt(UCrop.EXTRA_MAX_SIZE_X) / (float) width,
                    extras.getInt(UCrop.EXTRA_MAX_SIZE_Y) / (float) height));
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
            try (OutputStream out = getContentResolver().openOutputStream(destination)) {
                scaled.compress(Bitmap.CompressFormat.valueOf(extras.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME)),
                        extras.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY), out);
            }
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, destination);
        } catch (Exception e) {
            // The source can't be read: no output
        }
        // RESULT_OK even on failure, with no output Uri; uCrop reports a failure as
        // UCrop.RESULT_ERROR.
        setResult(RESULT_OK, result);
        finish();
    }
}
