// Stand-in for Qiyu's UnicornImageLoader (no customer-service chat server here): how the chat screens would load
// images; the app passes its own to Unicorn.init.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    /** The image if it is at hand at once (e.g. cached), else null. */
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
