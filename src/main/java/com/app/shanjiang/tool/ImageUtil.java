/*
 * Stores each GIF in a "gif" folder under the cache directory, named by the MD5 hex of its URL
 * plus ".gif", so one URL always maps to one file. saveGifTemp writes the whole array, replacing
 * any earlier file, and getGifTemp reads it back in full. An empty URL or an I/O error is treated
 * as not cached.
 */
package com.app.shanjiang.tool;

import android.content.Context;

import com.app.shanjiang.main.MainApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file cache of downloaded GIF images, keyed by their URL. */
public class ImageUtil {

    private static File gifFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), "gif");
        // Called on each lookup, so the folder is recreated after DataCleanManager empties the
        // cache directory.
        dir.mkdirs();
        return new File(dir, MD5.Md5(url) + ".gif");
    }

    /** The cached bytes of the GIF at url, or null when not cached. */
    public static byte[] getGifTemp(String url) {
        if (Util.isEmpty(url)) return null;
        File f = gifFile(MainApp.getAppInstance(), url);
        if (!f.isFile()) return null;
        try (InputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length and filled in a loop, since one read may
            // return fewer bytes than asked.
            byte[] data = new byte[(int) f.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) off += n;
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveGifTemp(Context context, byte[] data, String url) {
        if (data == null || Util.isEmpty(url)) return;
        // A null context falls back to the app instance.
        Context c = context != null ? context : MainApp.getAppInstance();
        try (OutputStream out = new FileOutputStream(gifFile(c, url))) {
            out.write(data);
        } catch (IOException e) {
            // not cached
        }
    }
}
