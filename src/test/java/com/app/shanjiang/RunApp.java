package com.app.shanjiang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: runs the backend stand-in, launches the manifest's launcher activity under Robolectric, grants the
 * permissions a user would grant, agrees to the privacy dialog, and shows the home screen (printed view tree and
 * target/screenshots/home.png). Run: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @BeforeClass
    public static void backend() {
        System.out.println("== backend stand-in at " + AppRun.backend().url());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String launcher = found.get(0).activityInfo.name;
        System.out.println("== launching " + launcher);
        @SuppressWarnings("unchecked")
        Activity activity = AppRun.launch((Class<? extends Activity>) Class.forName(launcher), main.setClassName(app, launcher));
        for (int i = 0; i < 10; i++) {
            Activity next = AppRun.follow(activity);
            if (next == null) {
                AppRun.settle(500);
                continue;
            }
            activity = next;
            System.out.println("== now on " + activity.getClass().getName());
            agreeToPrivacy(activity);
        }
        AppRun.settle(2000);
        View decor = activity.getWindow().getDecorView();
        System.out.println(AppRun.tree(decor));
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screenshots/home.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== screenshot " + out.getAbsolutePath());
    }

    /** The first-run privacy dialog: tick the box and agree, as a user would. */
    private static void agreeToPrivacy(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        AppRun.waitUntil(() -> dialogOf((FragmentActivity) activity) != null, 3000);
        DialogFragment dialog = dialogOf((FragmentActivity) activity);
        if (dialog == null || dialog.getDialog() == null) {
            return;
        }
        View root = dialog.getDialog().getWindow().getDecorView();
        CheckBox box = root.findViewById(R.id.cb_privacy);
        View sure = root.findViewById(R.id.common_pop_dialog_sure_btn);
        if (box == null || sure == null) {
            System.out.println("== dialog in front: " + dialog.getClass().getName() + "\n" + AppRun.tree(root));
            return;
        }
        box.setChecked(true);
        sure.performClick();
        System.out.println("== agreed to the privacy dialog");
        AppRun.settle(500);
    }

    private static DialogFragment dialogOf(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
