/*
 * Keeps queued log records on disk between enqueue and upload. append writes each record as one
 * line to the file of its type and the current day. listStoredFiles and readLines give the
 * uploader each file's records, and deleteExpiredFiles removes a type's old files. The methods
 * take no locks of their own.
 */
package com.app.logreport.storage;

import android.content.Context;

import com.app.logreport.utils.ContextUtils;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stored log records waiting for upload: one file per log type and day (files/logreport/<type>/<yyyyMMdd>.log),
 * one JSON record a line.
 */
public class FileUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static File getRootDir() {
        // Throws NullPointerException when ContextUtils holds no context; only deleteExpiredFiles
        // checks for that first.
        Context context = ContextUtils.getContext();
        return new File(context.getFilesDir(), "logreport");
    }

    public static void append(String type, String json) {
        File dir = new File(getRootDir(), type);
        // mkdirs also creates the logreport root on first use. If the directory cannot be made,
        // the record is dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.e("logreport: cannot create " + dir);
            return;
        }
        // Uses the local date at each call, so records written after midnight go to a new file.
        String name = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log";
        // The true argument opens the file in append mode, so the day's earlier records are kept.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, name), true), UTF8)) {
            // Replaces newlines with spaces so each record stays on one line, which readLines and
            // the uploader's array building rely on.
            writer.write(json.replace('\n', ' '));
            writer.write('\n');
        } catch (IOException e) {
            Logger.e("logreport: write failed " + e);
        }
    }

    /** All stored files, of every type. */
    public static List<File> listStoredFiles() {
        List<File> files = new ArrayList<>();
        // Null when the root does not exist yet. A plain file at this level gives null from
        // listFiles and is skipped.
        File[] dirs = getRootDir().listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                File[] logs = dir.listFiles();
                if (logs != null) {
                    for (File log : logs) {
                        files.add(log);
                    }
                }
            }
        }
        return files;
    }

    public static List<String> readLines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    /** Deletes the stored files of the type last written more than maxStaleDays days ago. */
    public static void deleteExpiredFiles(String type, int maxStaleDays) {
        if (ContextUtils.getContext() == null) {
            return;
        }
        File[] files = new File(getRootDir(), type).listFiles();
        if (files == null) {
            return;
        }
        // For example, maxStaleDays 7 puts the limit 604,800,000 ms before now, and files last
        // modified before that are deleted. The multiplication is done in long because DAY is
        // long.
        long limit = System.currentTimeMillis() - maxStaleDays * DAY;
        for (File file : files) {
            if (file.lastModified() < limit && !file.delete()) {
                Logger.e("logreport: cannot delete " + file);
            }
        }
    }
}
