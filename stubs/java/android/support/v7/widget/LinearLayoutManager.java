// Stand-in for the Android support library's android.support.v7.widget.LinearLayoutManager (not on Maven Central).
// RecyclerView stacks the items in a column or a row; reverse layout is not modelled (every caller passes false).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Other orientation values are kept; the library throws IllegalArgumentException.
        mOrientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public int findFirstVisibleItemPosition() {
        return findVisibleItemPosition(false);
    }

    public int findLastVisibleItemPosition() {
        return findVisibleItemPosition(true);
    }

    @Override
    boolean isHorizontal() {
        return mOrientation == HORIZONTAL;
    }
}
