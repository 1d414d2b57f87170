// Stand-in for the Android support library's android.support.v4.view.ViewPager (not on Maven Central):
// keeps the pages in [current - limit, current + limit], shows the current one, a swipe moves one page.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private static final class ItemInfo {
        Object object;
        int position;
    }

    private final ArrayList<ItemInfo> mItems = new ArrayList<ItemInfo>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private PagerAdapter mAdapter;
    private int mCurItem;
    /**
     * Fixed at 1 with no setter, whereas the library lets setOffscreenPageLimit change it.
     */
    private int mOffscreenPageLimit = 1;
    private List<OnPageChangeListener> mOnPageChangeListeners;
    private OnPageChangeListener mOnPageChangeListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mIsBeingDragged;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            removeAllViews();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            if (getId() == NO_ID) {
                setId(View.generateViewId());
            }
            mAdapter.registerDataSetObserver(mObserver);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored: the stub always jumps straight to the page, where the library
     * animates the move when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener listener : listeners()) {
                listener.onPageSelected(item);
                listener.onPageScrolled(item, 0, 0);
                listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
            }
        }
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (mOnPageChangeListeners == null) {
            mOnPageChangeListeners = new ArrayList<OnPageChangeListener>();
        }
        mOnPageChangeListeners.add(listener);
    }

    private void populate() {
        if (mAdapter == null) {
            return;
        }
        int start = Math.max(0, mCurItem - mOffscreenPageLimit);
        int end = Math.min(mAdapter.getCount() - 1, mCurItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            if (ii.position < start || ii.position > end) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                mItems.add(ii);
            }
        }
        ItemInfo cur = infoForPosition(mCurItem);
        if (cur != null) {
            mAdapter.setPrimaryItem(this, mCurItem, cur.object);
        }
        mAdapter.finishUpdate(this);
        requestLayout();
        invalidate();
    }

    private void dataSetChanged() {
        int count = mAdapter.getCount();
        int newCurItem = mCurItem;
        boolean updating = false;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(i);
                if (!updating) {
                    mAdapter.startUpdate(this);
                    updating = true;
                }
                mAdapter.destroyItem(this, ii.position, ii.object);
                continue;
            }
            if (ii.position == mCurItem) {
                newCurItem = newPos;
            }
            ii.position = newPos;
        }
        if (updating) {
            mAdapter.finishUpdate(this);
        }
        mCurItem = Math.max(0, Math.min(newCurItem, count - 1));
        populate();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            if (ii != null) {
                int left = getPaddingLeft() + (ii.position - mCurItem) * width;
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                break;
            default:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                if (mIsBeingDragged) {
                    // The drag offset only shifts this view by up to one page either way, and no
                    // onPageScrolled calls are made while dragging, unlike the library, which
                    // reports scroll progress throughout the drag.
                    int dx = (int) (mDownX - ev.getX());
                    int width = getWidth();
                    int min = mCurItem > 0 ? -width : 0;
                    int max = mCurItem < mAdapter.getCount() - 1 ? width : 0;
                    scrollTo(Math.max(min, Math.min(max, dx)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    scrollTo(0, 0);
                    int before = mCurItem;
                    // Any drag past the slop turns one page toward the swipe, however short or
                    // slow; the library instead weighs fling velocity and drag distance and may
                    // snap back to the same page.
                    setCurrentItem(mCurItem + (ev.getX() < mDownX ? 1 : -1), true);
                    if (mCurItem == before) {
                        dispatchScrollState(SCROLL_STATE_IDLE);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    scrollTo(0, 0);
                    dispatchScrollState(SCROLL_STATE_IDLE);
                }
                break;
        }
        return true;
    }

    private void startDragIfMoved(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        if (!mIsBeingDragged && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mIsBeingDragged = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            dispatchScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    private void dispatchScrollState(int state) {
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrollStateChanged(state);
        }
    }

    // The legacy listener is kept apart from the list, as in the library.
    private List<OnPageChangeListener> listeners() {
        List<OnPageChangeListener> all = new ArrayList<OnPageChangeListener>();
        if (mOnPageChangeListener != null) {
            all.add(mOnPageChangeListener);
        }
        if (mOnPageChangeListeners != null) {
            all.addAll(mOnPageChangeListeners);
        }
        return all;
    }
}
