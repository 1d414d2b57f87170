// Stand-in for the Android support library's android.support.v7.widget.RecyclerView (not on Maven Central).
// It binds every item (no recycling): any change notice rebuilds all children, and the LayoutManager only
// says how they are stacked; scrolling uses the View's own scroll position.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final State mState = new State();
    private final Rect mTmpRect = new Rect();
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mTouchSlop;
    private float mInitialX, mInitialY, mLastX, mLastY;
    private int mContentWidth, mContentHeight;
    private int mPendingScrollPosition = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Every change rebuilds and lays out the whole list, so the hint changes nothing here.
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            removeItems();
            mAdapter.mRecyclerViews.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    public void scrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
        }
    }

    public int getScrollState() {
        return mScrollState;
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAdapterPosition() : -1;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getLayoutPosition() : -1;
    }

    // Drops the holders of the current adapter.
    @SuppressWarnings("unchecked")
    private void removeItems() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }
        removeAllViews();
    }

    // Creates and binds a holder for every item.
    @SuppressWarnings("unchecked")
    private void rebuild() {
        if (mAdapter == null) {
            mState.mItemCount = 0;
            removeAllViews();
            return;
        }
        removeItems();
        int count = mAdapter.getItemCount();
        mState.mItemCount = count;
        for (int i = 0; i < count; i++) {
            ViewHolder holder = mAdapter.createViewHolder(this, mAdapter.getItemViewType(i));
            mAdapter.bindViewHolder(holder, i);
            ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
            LayoutParams lp = p == null ? generateDefaultLayoutParams()
                    : p instanceof LayoutParams ? (LayoutParams) p : generateLayoutParams(p);
            lp.mViewHolder = holder;
            addView(holder.itemView, lp);
            // Called right after the view is added, even when this RecyclerView is not attached to
            // a window; the library calls it only on real window attachment.
            mAdapter.onViewAttachedToWindow(holder);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            return;
        }
        measureItems(widthSpec, heightSpec);
        setMeasuredDimension(resolveSize(mContentWidth, widthSpec), resolveSize(mContentHeight, heightSpec));
    }

    // Measures every child with its decoration offsets and places it, in content coordinates, in rows
    // (vertical) or columns (horizontal) of the layout manager's span count.
    private void measureItems(int widthSpec, int heightSpec) {
        boolean horizontal = mLayout.isHorizontal();
        int spans = mLayout.getSpans();
        int mainSpec = horizontal ? widthSpec : heightSpec;
        int crossSpec = horizontal ? heightSpec : widthSpec;
        int crossPadding = horizontal ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int mainPadding = horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int spanSize = crossAvail / spans;
        int main = 0, lineSize = 0, span = 0, crossMax = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            insets.set(0, 0, 0, 0);
            for (ItemDecoration decor : mItemDecorations) {
                mTmpRect.set(0, 0, 0, 0);
                decor.getItemOffsets(mTmpRect, child, this, mState);
                insets.left += mTmpRect.left;
                insets.top += mTmpRect.top;
                insets.right += mTmpRect.right;
                insets.bottom += mTmpRect.bottom;
            }
            int widthUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int heightUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            // An oversized span size is clamped to the span count here; the library's
            // GridLayoutManager throws IllegalArgumentException instead.
            int n = Math.min(mLayout.getSpanSize(i), spans);
            if (span + n > spans) {
                main += lineSize;
                lineSize = 0;
                span = 0;
            }
            int childCrossSpec = spans > 1
                    ? getChildMeasureSpec(n * spanSize, MeasureSpec.EXACTLY, horizontal ? heightUsed : widthUsed,
                            horizontal ? lp.height : lp.width, false)
                    : getChildMeasureSpec(crossAvail, MeasureSpec.getMode(crossSpec), horizontal ? heightUsed : widthUsed,
                            horizontal ? lp.height : lp.width, false);
            int childMainSpec = getChildMeasureSpec(Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding),
                    MeasureSpec.getMode(mainSpec), horizontal ? widthUsed : heightUsed,
                    horizontal ? lp.width : lp.height, true);
            if (horizontal) {
                child.measure(childMainSpec, childCrossSpec);
            } else {
                child.measure(childCrossSpec, childMainSpec);
            }
            int itemWidth = child.getMeasuredWidth() + widthUsed;
            int itemHeight = child.getMeasuredHeight() + heightUsed;
            int crossStart = span * spanSize;
            if (horizontal) {
                lp.mItemBounds.set(getPaddingLeft() + main, getPaddingTop() + crossStart,
                        getPaddingLeft() + main + itemWidth, getPaddingTop() + crossStart + itemHeight);
            } else {
                lp.mItemBounds.set(getPaddingLeft() + crossStart, getPaddingTop() + main,
                        getPaddingLeft() + crossStart + itemWidth, getPaddingTop() + main + itemHeight);
            }
            lineSize = Math.max(lineSize, horizontal ? itemWidth : itemHeight);
            crossMax = Math.max(crossMax, crossStart + (horizontal ? itemHeight : itemWidth));
            span += n;
        }
        main += lineSize;
        mContentWidth = horizontal ? main + mainPadding : crossMax + crossPadding;
        mContentHeight = horizontal ? crossMax + crossPadding : main + mainPadding;
    }

    private static int getChildMeasureSpec(int size, int parentMode, int padding, int childDimension, boolean canScroll) {
        size = Math.max(0, size - padding);
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        if (childDimension == LayoutParams.MATCH_PARENT) {
            return parentMode == MeasureSpec.UNSPECIFIED && canScroll
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(size, parentMode);
        }
        if (canScroll || parentMode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(canScroll ? 0 : size, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = lp.mItemBounds.left + lp.mDecorInsets.left + lp.leftMargin;
            int top = lp.mItemBounds.top + lp.mDecorInsets.top + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        scrollTo(getScrollX(), getScrollY());
        if (mPendingScrollPosition >= 0) {
            int position = mPendingScrollPosition;
            mPendingScrollPosition = -1;
            scrollToItem(position);
        }
    }

    // Brings the item's start edge to the start of the list (as far as the content allows).
    private void scrollToItem(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        Rect bounds = ((LayoutParams) getChildAt(position).getLayoutParams()).mItemBounds;
        scrollTo(bounds.left - getPaddingLeft(), bounds.top - getPaddingTop());
    }

    void requestScrollToPosition(int position) {
        if (isLayoutRequested() || !isLaidOut()) {
            mPendingScrollPosition = position;
            requestLayout();
        } else {
            scrollToItem(position);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        boolean canH = mLayout != null && mLayout.canScrollHorizontally();
        boolean canV = mLayout != null && mLayout.canScrollVertically();
        int maxX = canH ? Math.max(0, mContentWidth - getWidth()) : 0;
        int maxY = canV ? Math.max(0, mContentHeight - getHeight()) : 0;
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        return mLayout != null && mLayout.canScrollVertically() ? mContentHeight : 0;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return mLayout != null && mLayout.canScrollVertically() ? getScrollY() : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return mLayout != null && mLayout.canScrollVertically() ? getHeight() : 0;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mContentWidth : 0;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return mLayout != null && mLayout.canScrollHorizontally() ? getScrollX() : 0;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return mLayout != null && mLayout.canScrollHorizontally() ? getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialX = mLastX = e.getX();
            mInitialY = mLastY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mScrollState != SCROLL_STATE_DRAGGING) {
            startDragPastSlop(e);
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = mLastX = e.getX();
                mInitialY = mLastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    startDragPastSlop(e);
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    scrollBy(mLayout.canScrollHorizontally() ? (int) (mLastX - e.getX()) : 0,
                            mLayout.canScrollVertically() ? (int) (mLastY - e.getY()) : 0);
                    mLastX = e.getX();
                    mLastY = e.getY();
                }
                break;
            // Lifting the finger stops scrolling at once; there is no fling and no SETTLING state
            // as in the library, which keeps scrolling with the release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    private void startDragPastSlop(MotionEvent e) {
        boolean pastSlop = (mLayout.canScrollHorizontally() && Math.abs(e.getX() - mInitialX) > mTouchSlop)
                || (mLayout.canScrollVertically() && Math.abs(e.getY() - mInitialY) > mTouchSlop);
        if (pastSlop) {
            mLastX = e.getX();
            mLastY = e.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        private ViewHolder mViewHolder;
        private final Rect mDecorInsets = new Rect();
        private final Rect mItemBounds = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int mPosition = -1;
        private int mItemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Both position getters return the bound index; in the library they can differ while
         * adapter updates wait for the next layout.
         */
        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            ((ViewHolder) holder).mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            ((ViewHolder) holder).mPosition = position;
            onBindViewHolder(holder, position);
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.rebuild();
            }
        }

        /**
         * Each partial notice rebuilds the whole list with no item animation, whereas the library
         * updates only the named range.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class LayoutManager {
        private RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (mRecyclerView.getChildLayoutPosition(child) == position) {
                    return child;
                }
            }
            return null;
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.requestScrollToPosition(position);
            }
        }

        // Layout shape, given by LinearLayoutManager and GridLayoutManager.
        boolean isHorizontal() {
            return false;
        }

        int getSpans() {
            return 1;
        }

        int getSpanSize(int position) {
            return 1;
        }

        // Adapter position of the first (or last) child that overlaps the visible part of the list.
        int findVisibleItemPosition(boolean last) {
            RecyclerView rv = mRecyclerView;
            if (rv == null) {
                return -1;
            }
            boolean horizontal = isHorizontal();
            int start = horizontal ? rv.getScrollX() + rv.getPaddingLeft() : rv.getScrollY() + rv.getPaddingTop();
            int end = horizontal ? rv.getScrollX() + rv.getWidth() - rv.getPaddingRight()
                    : rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom();
            int count = rv.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = rv.getChildAt(last ? count - 1 - i : i);
                int childStart = horizontal ? child.getLeft() : child.getTop();
                int childEnd = horizontal ? child.getRight() : child.getBottom();
                if (childStart < end && childEnd > start) {
                    return rv.getChildAdapterPosition(child);
                }
            }
            return -1;
        }
    }

    /**
     * Only offsets are used: this stub has no onDraw or onDrawOver, so decorations draw nothing,
     * unlike the library.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
        private int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }
}
