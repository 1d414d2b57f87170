// Stand-in for the Android design support library's android.support.design.widget.CoordinatorLayout (not on Maven Central).
// A vertical LinearLayout, so the app bar and the content below it stack.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
