package com.app.shanjian.plugin.imageloader;

import android.content.Context;
import android.widget.ImageView;

/** How images are actually loaded (e.g. with Glide). */
public interface ImageLoaderStrategy {
    void loadImage(Context context, String url, ImageView imageView);
}
