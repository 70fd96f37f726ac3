package com.app.shanjian.plugin.imageloader;

import android.content.Context;
import android.widget.ImageView;

/** The app's image-loading front: one instance that hands each load to the strategy given to init. */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();
    private ImageLoaderStrategy strategy;

    public static ImageLoader instance() {
        return INSTANCE;
    }

    public void init(ImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        if (strategy == null) {
            throw new IllegalStateException("ImageLoader.init was not called");
        }
        strategy.loadImage(context, url, imageView);
    }
}
