// Stand-in for the support library's ActivityCompat (android.support.v4.app.a_2): asks for runtime permissions.
package android.support.v4.app;

import android.app.Activity;

public class a_2 {
    /** requestPermissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
