// Stand-in for the Android design support library's android.support.design.widget.AppBarLayout (not on Maven Central).
// A vertical LinearLayout that never collapses: setExpanded and the first layout report offset 0 (fully expanded).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private boolean mLaidOut;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /**
     * Neither argument has any effect; in the library, false collapses the bar and animate chooses
     * whether that change is animated.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        dispatchOffsetChanged();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mLaidOut) {
            mLaidOut = true;
            dispatchOffsetChanged();
        }
    }

    private void dispatchOffsetChanged() {
        for (OnOffsetChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onOffsetChanged(this, 0);
        }
    }
}
