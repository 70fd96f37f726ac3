package com.app.shanjiang.tool;

import android.content.Context;

import java.io.File;

/** Clears the app's cache directories. */
public class DataCleanManager {

    /** Deletes the contents of the internal and external cache directories. */
    public static void cleanExternalCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }
}
