package com.app.shanjiang.permissions;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/** Runtime permission requests. */
public class SDPermissions {

    /** True when the system advises explaining any of the permissions before asking again. */
    public static boolean isShouldShowRationale(Activity activity, String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void executePermissionsRequest(Activity activity, String[] perms, int requestCode) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }
}
