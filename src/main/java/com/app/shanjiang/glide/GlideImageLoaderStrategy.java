/*
 * Implements the image loader strategy with Glide, loading the image at the given URL into the
 * view through the context's Glide request manager.
 */
package com.app.shanjiang.glide;

import android.content.Context;
import android.widget.ImageView;

import com.app.shanjian.plugin.imageloader.ImageLoaderStrategy;
import com.bumptech.glide.Glide;

/** Loads images with Glide. */
public class GlideImageLoaderStrategy implements ImageLoaderStrategy {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
