package com.fensato.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures with Glide. No animation: UImageView draws its rounded corners itself.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of that context.
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    public static void loadWithHolder(Context context, int holderRes, String url, ImageView imageView) {
        // The placeholder also shows on failure, so a failed load looks the same as one still in
        // progress.
        Glide.with(context).load(url).placeholder(holderRes).error(holderRes).dontAnimate().into(imageView);
    }
}
