// Replacement of the unserved org.afinal.simplecache ACache (only the members the app calls): a disk cache,
// one file per key under the app's cache dir.
package org.afinal.simplecache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ACache {
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache c = INSTANCES.get(dir.getAbsolutePath());
        if (c == null) INSTANCES.put(dir.getAbsolutePath(), c = new ACache(dir));
        return c;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** The bytes stored under key, or null when there are none. */
    public byte[] getAsBinary(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try {
            return Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }
}
