package com.app.shanjiang.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.ui.MyAdGallery;
import com.bumptech.glide.request.target.ViewTarget;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's application in tests (Robolectric takes a Test-prefixed subclass of the manifest's application).
 * Each test is a fresh process of the app in a reused sandbox: the banner timers of the last test's screens
 * (threads a real process end would stop) are stopped, the static state a real process starts without is
 * reset, and a crash on an app thread fails the test instead of ending the JVM.
 */
public class TestMainApp extends MainApp {
    private static final List<WeakReference<Activity>> screens = new ArrayList<>();

    @Override
    public void onCreate() {
        stopBanners();
        resetGlideTag();
        super.onCreate();
        AppRun.newProcess();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                screens.add(new WeakReference<>(a));
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    /**
     * The app sets Glide's tag id once per process, when the user has agreed to the privacy dialog; image
     * requests left over from the last test's screens must not count as this process's first request.
     */
    @Override
    public void initSdk() {
        resetGlideTag();
        super.initSdk();
    }

    private static void resetGlideTag() {
        try {
            for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
                Field f = ViewTarget.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, name.equals("tagId") ? null : Boolean.FALSE);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Robolectric ends each test's process here. */
    @Override
    public void onTerminate() {
        stopBanners();
        super.onTerminate();
    }

    private static void stopBanners() {
        for (WeakReference<Activity> ref : screens) {
            Activity a = ref.get();
            if (a != null && a.getWindow() != null) {
                stopBanners(a.getWindow().getDecorView());
            }
        }
        screens.clear();
    }

    /** The banner's switch timer stops, and without items a fling under way ends at its next step. */
    private static void stopBanners(View view) {
        if (view instanceof MyAdGallery) {
            ((MyAdGallery) view).stopTimer();
            ((MyAdGallery) view).setAdapter(null);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopBanners(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
