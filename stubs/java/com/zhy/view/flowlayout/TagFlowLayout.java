// Stand-in for zhy's flowlayout-lib (JCenter only): a FlowLayout whose children are the views of a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        addTagViews(adapter);
    }

    /**
     * Adds bare views; the library wraps each in a TagView.
     */
    private <T> void addTagViews(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
