// Stand-in for the Android support library's android.support.v7.widget.GridLayoutManager (not on Maven Central).
// Vertical grid: RecyclerView fills rows of spanCount equal spans, each item taking its SpanSizeLookup size.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    private final int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Values below 1 become 1 here; the library throws IllegalArgumentException.
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    int getSpans() {
        return mSpanCount;
    }

    @Override
    int getSpanSize(int position) {
        return mSpanSizeLookup != null ? mSpanSizeLookup.getSpanSize(position) : 1;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
