package com.app.shanjiang;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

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
        Activity activity = AppRun.startApp();
        AppRun.settle(1500);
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
}
