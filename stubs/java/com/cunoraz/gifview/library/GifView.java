// Stand-in for cunoraz's GifView library (JCenter only): shows a GIF resource, animated where the platform decodes it
// as an animated drawable.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGifResource(int movieResourceId) {
        setImageResource(movieResourceId);
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
