package com.fensato.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same non-scrolling grid as MyGridView, under the name the home and category holders use.
 */
public class NoScrollGridView extends MyGridView {

    /**
     * Adds nothing; both constructors pass straight to MyGridView.
     */
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
