package com.app.shanjiang.main;

import com.app.shanjiang.AppRun;
import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * The host's application in tests (Robolectric takes a Test-prefixed subclass of the manifest's application).
 * Each test is a fresh process of the app in a reused sandbox, so the static state a real process starts
 * without is reset first, and a crash on an app thread fails the test instead of ending the JVM.
 */
public class TestMainApp extends MainApp {
    @Override
    public void onCreate() {
        try {
            for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
                Field f = ViewTarget.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, name.equals("tagId") ? null : Boolean.FALSE);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        AppRun.catchCrashes();
    }
}
