package com.fensato.shoppingguide.ui.widget.pic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners: the drawing is clipped to a rounded rectangle whose corner
 * radii (px) are set per corner or for all four.
 */
public class UImageView extends ImageView {

    // x/y radius pairs: left-top, right-top, right-bottom, left-bottom
    private final float[] radii = new float[8];
    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();

    public UImageView(Context context) {
        super(context);
    }

    public UImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the x and y radius of one corner to the same value.
     */
    public void setLeftTopRadius(float radius) {
        radii[0] = radius;
        radii[1] = radius;
        invalidate();
    }

    public void setRightTopRadius(float radius) {
        radii[2] = radius;
        radii[3] = radius;
        invalidate();
    }

    public void setAllRadius(float radius) {
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // Rebuilt on every draw, so size changes need no extra hook.
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radii, Path.Direction.CW);
        // The clip comes before super.onDraw, so the image is drawn inside the rounded shape. The
        // background is drawn by View.draw before onDraw, so it is not clipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
