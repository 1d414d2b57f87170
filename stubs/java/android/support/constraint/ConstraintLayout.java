// Stand-in for the Android ConstraintLayout library's android.support.constraint.ConstraintLayout (not on Maven Central).
// Constraints are not modelled: children are placed as in a FrameLayout.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
