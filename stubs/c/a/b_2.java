// Stand-in for the runtime-permission library's PermissionUtils (c.a.b_2), on the framework's permission calls.
package c.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class b_2 {
    /** hasSelfPermissions: whether all are granted. */
    public static boolean a(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** shouldShowRequestPermissionRationale: whether any wants a rationale. */
    public static boolean a(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) return true;
        }
        return false;
    }

    /** getTargetSdkVersion. */
    public static int a(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** verifyPermissions: whether all results are granted; an empty result is not. */
    public static boolean a(int... grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
