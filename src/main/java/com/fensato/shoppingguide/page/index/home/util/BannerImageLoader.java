package com.fensato.shoppingguide.page.index.home.util;

import android.content.Context;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Banner pages are FrameLayouts that displayImage fills with the page's own layout.
 */
public abstract class BannerImageLoader implements ImageLoaderInterface<FrameLayout> {

    /**
     * Each banner page starts as an empty FrameLayout; displayImage, left to subclasses, inflates
     * the page's own layout into it.
     */
    @Override
    public FrameLayout createImageView(Context context) {
        return new FrameLayout(context);
    }
}
