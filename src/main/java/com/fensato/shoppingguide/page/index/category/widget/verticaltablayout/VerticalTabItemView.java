/*
 * A FrameLayout that is also Checkable; since it is abstract, each concrete tab item must
 * implement isChecked, setChecked and toggle.
 */
package com.fensato.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItemView extends FrameLayout implements Checkable{

    public VerticalTabItemView(Context context) {
        super(context);
    }
}
