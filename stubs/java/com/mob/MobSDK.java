// Stand-in for MobSDK (the Mob service is not reachable here): the privacy-policy grant cannot be submitted,
// so the callback hears a failure, as from the SDK when its server cannot be reached.
package com.mob;

import android.os.Handler;
import android.os.Looper;

public class MobSDK {
    private static boolean allowDialog = true;
    private static Boolean policyGranted;

    public static void setAllowDialog(boolean allow) {
        allowDialog = allow;
    }

    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onFailure(new java.io.IOException("Mob service is not reachable")));
        }
    }
}
