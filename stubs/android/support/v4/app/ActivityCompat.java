// Stand-in for the newer support library's ActivityCompat, which asks for runtime permissions; it takes the place of
// r7's ActivityCompat, which can't.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No fallback below API 23 here, unlike the library.
        activity.requestPermissions(permissions, requestCode);
    }
}
