package com.app.shanjiang.tool;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.app.shanjiang.BuildConfig;

import java.io.File;

/** File helpers. */
public class FileUtils {

    /** The manifest's FileProvider (res/xml/file_paths). */
    public static final String AUTHORITY = BuildConfig.APPLICATION_ID + ".fileprovider";

    /** A content Uri for a file, to hand to another app (camera, cropper). */
    public static Uri getUriByFileProvider(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
