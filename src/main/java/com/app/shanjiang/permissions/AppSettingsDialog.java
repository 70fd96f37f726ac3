/*
 * Built through its Builder, which takes the activity and rationale and, optionally, a request
 * code, button text and listener; build copies them into final fields. Each call to show builds a
 * new AlertDialog. The positive button uses the given text or the platform OK string, and the
 * negative button only dismisses.
 */
package com.app.shanjiang.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * A dialog explaining why a permission is needed. Its button runs the given listener, or without one
 * opens the app's system settings page (the result comes back with the request code).
 */
public class AppSettingsDialog {

    private final Activity activity;
    private final String rationale;
    private final String positiveText;
    private final DialogInterface.OnClickListener positiveListener;
    private final int requestCode;

    private AppSettingsDialog(Builder builder) {
        activity = builder.activity;
        rationale = builder.rationale;
        positiveText = builder.positiveText;
        positiveListener = builder.positiveListener;
        requestCode = builder.requestCode;
    }

    public void show() {
        // The default listener builds the settings Intent from a package URI of the activity's
        // package name; requestCode is 0 when setRequestCode was never called.
        DialogInterface.OnClickListener listener = positiveListener != null ? positiveListener
                : new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    }
                };
        // Because of setCancelable(false), back and outside taps do not close the dialog; only the
        // two buttons do.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveText != null ? positiveText : activity.getString(android.R.string.ok), listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private final String rationale;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private int requestCode;

        public Builder(Activity activity, String rationale) {
            this.activity = activity;
            this.rationale = rationale;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Sets the text only and leaves any earlier listener in place.
         */
        public Builder setPositiveButton(String text) {
            this.positiveText = text;
            return this;
        }

        /**
         * Passing a null listener here brings back the settings-opening default.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
