// Replacement of the unserved pub.devrel.easypermissions AppSettingsDialog: a dialog whose positive button
// opens this app's system settings page with startActivityForResult(requestCode), so the result comes
// back to the host's onActivityResult (or runs the caller's own listener when one is given).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    private static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Builder b;

    private AppSettingsDialog(Builder b) {
        this.b = b;
    }

    public void show() {
        final Activity activity = EasyPermissions.activity(b.host);
        DialogInterface.OnClickListener positive = b.positiveListener != null ? b.positiveListener : (d, w) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            if (b.host instanceof android.support.v4.app.Fragment) {
                ((android.support.v4.app.Fragment) b.host).startActivityForResult(intent, b.requestCode);
            } else if (b.host instanceof android.app.Fragment) {
                ((android.app.Fragment) b.host).startActivityForResult(intent, b.requestCode);
            } else {
                activity.startActivityForResult(intent, b.requestCode);
            }
        };
        // With no rationale the title becomes the message and no title is set, and with neither
        // the dialog has no text, unlike the library, which fills in default title and rationale
        // strings.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setCancelable(false)
                .setMessage(b.rationale != null ? b.rationale : b.title)
                .setPositiveButton(b.positive != null ? b.positive : activity.getString(android.R.string.ok), positive)
                .setNegativeButton(b.negative != null ? b.negative : activity.getString(android.R.string.cancel), null);
        if (b.rationale != null && b.title != null) dialog.setTitle(b.title);
        dialog.show();
    }

    public static class Builder {
        private final Object host;
        private String rationale;
        private String title;
        private String positive;
        private String negative;
        private DialogInterface.OnClickListener positiveListener;
        private int requestCode = DEFAULT_SETTINGS_REQ_CODE;

        public Builder(Object host) {
            this.host = host;
        }

        public Builder(Object host, String rationale) {
            this.host = host;
            this.rationale = rationale;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positive = text;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positive = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.negative = text;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
