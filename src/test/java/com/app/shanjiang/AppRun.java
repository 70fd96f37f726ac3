package com.app.shanjiang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** What the host does for the app in tests and in the start: the backend stand-in, the main looper, the screen. */
public final class AppRun {
    private static BackendServer server;

    private AppRun() {
    }

    /** Starts the backend stand-in once per sandbox and points the app's host setting at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("shanjiang.host", server.url());
        }
        return server;
    }

    /** A step a test runs, which may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps while the stand-in answers the route with a server error, as a server that is down does; the route serves again after. */
    public static void whileDown(String route, Steps steps) throws Exception {
        BackendServer.Route old = backend().route(route, req -> { throw new IllegalStateException("down"); });
        try {
            steps.run();
        } finally {
            backend().route(route, old);
        }
    }

    /** Runs the main looper (and lets network replies arrive) until the condition holds or the time is up. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            runDueTasks();
            rethrowCrash();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Runs the main looper's due tasks and lets the fake clock follow the real one, at most a bounded
     * number of tasks a tick, so that a task that posts itself again at once cannot hold the host.
     */
    private static void runDueTasks() {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
        for (int i = 0; i < 2000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        if (!looper.isIdle() && !warned) {
            warned = true;
            try {
                java.lang.reflect.Field f = android.os.MessageQueue.class.getDeclaredField("mMessages");
                f.setAccessible(true);
                android.os.Message m = (android.os.Message) f.get(Looper.getMainLooper().getQueue());
                System.out.println("== main looper keeps busy: " + m + " callback " + (m == null ? null : m.getCallback()));
            } catch (ReflectiveOperationException e) {
                System.out.println("== main looper keeps busy");
            }
        }
    }

    private static boolean warned;

    /** Runs the main looper for the given real time. */
    public static void settle(long millis) {
        waitUntil(() -> false, millis);
    }

    /**
     * The app installs a crash handler that ends the process; in the host a crash on any thread is
     * printed and fails the test instead.
     */
    private static volatile Throwable crash;

    public static void catchCrashes() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            crash = e;
        });
    }

    /** A new process of the app (TestMainApp): a crash the last test's process left after its end is gone with it. */
    public static void newProcess() {
        crash = null;
        catchCrashes();
    }

    private static void rethrowCrash() {
        Throwable e = crash;
        if (e != null) {
            crash = null;
            throw new AssertionError("crash on a thread of the app", e);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        catchCrashes();
        // the app targets SDK 28, where a device keeps legacy external storage (public download folders)
        org.robolectric.shadows.ShadowEnvironment.setIsExternalStorageLegacy(true);
        // A device has an id (IMEI), which the app reads with READ_PHONE_STATE.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class))
                .setDeviceId("860000000000001");
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        withClockRunning(controller::setup);
        settle(300);
        return controller.get();
    }

    /**
     * Robolectric runs the main looper inside setup() while the fake clock stands still, and a banner's fling
     * (after a tick of MyAdGallery's timer, a thread of its own) posts itself again until time passes: here the
     * clock follows the real one meanwhile, as on a device.
     */
    private static void withClockRunning(Runnable step) {
        Thread clock = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(20);
                    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
                }
            } catch (InterruptedException e) {
                // the step is over
            }
        });
        clock.start();
        try {
            step.run();
        } finally {
            clock.interrupt();
            try {
                clock.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The activity this one started last, launched as the app would (null if none). */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app as its user does: the manifest's launcher activity with the permissions a user grants,
     * on through the activities it opens, agreeing to the first-run privacy dialog. Returns the last activity.
     */
    public static Activity startApp() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.CALL_PHONE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        System.out.println("== launching " + launcher);
        Activity activity;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher);
            activity = launch(cls, main.setClassName(app, launcher));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 8; i++) {
            Activity next = follow(activity);
            if (next == null) {
                settle(300);
                continue;
            }
            activity = next;
            System.out.println("== now on " + activity.getClass().getName());
            agreeToPrivacy(activity);
        }
        settle(1000);
        return activity;
    }

    /** The first-run privacy dialog: tick the box and agree, as a user would. */
    private static void agreeToPrivacy(Activity activity) {
        if (!(activity instanceof android.support.v4.app.FragmentActivity)) {
            return;
        }
        android.support.v4.app.FragmentActivity fa = (android.support.v4.app.FragmentActivity) activity;
        waitUntil(() -> privacyDialog(fa) != null, 3000);
        android.support.v4.app.DialogFragment dialog = privacyDialog(fa);
        if (dialog == null) {
            return;
        }
        View root = dialog.getDialog().getWindow().getDecorView();
        ((android.widget.CheckBox) root.findViewById(R.id.cb_privacy)).setChecked(true);
        root.findViewById(R.id.common_pop_dialog_sure_btn).performClick();
        System.out.println("== agreed to the privacy dialog");
        settle(500);
    }

    private static android.support.v4.app.DialogFragment privacyDialog(android.support.v4.app.FragmentActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.shanjiang.view.HGDialog && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
                return (android.support.v4.app.DialogFragment) f;
            }
        }
        return null;
    }

    /** All texts shown on the activity's window and on the dialog in front, in tree order. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The view tree with class names, ids and texts, one view a line. */
    public static String tree(View view) {
        StringBuilder out = new StringBuilder();
        tree(view, 0, out);
        return out.toString();
    }

    private static void tree(View view, int depth, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
