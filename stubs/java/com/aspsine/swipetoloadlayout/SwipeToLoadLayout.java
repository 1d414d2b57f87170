// Stand-in for aspsine's SwipeToLoadLayout library (JCenter only): a FrameLayout that starts a refresh when it is
// pulled down while refresh is enabled and its swipe_target child is scrolled to the top, or through setRefreshing(true).
// No header is drawn.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener mRefreshListener;
    private boolean mRefreshEnabled = true;
    private boolean mRefreshing;
    private View mTargetView;
    private float mInitialDownY;
    private final int mTouchSlop;
    private final int mRefreshTriggerOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 64dp pull, e.g. 128px at density 2.0; the library takes its trigger offset from
        // an attribute or, failing that, from the header's height.
        mRefreshTriggerOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The library's ids are merged into the app's resources.
        mTargetView = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            mRefreshing = false;
        } else if (mRefreshEnabled && !mRefreshing) {
            mRefreshing = true;
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return canPullToRefresh() && ev.getY() - mInitialDownY > mTouchSlop;
        }
        return false;
    }

    /**
     * Dragging moves nothing here, unlike the library, where the content follows the finger; only
     * the distance at release is checked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (canPullToRefresh() && ev.getY() - mInitialDownY > mRefreshTriggerOffset) {
                    setRefreshing(true);
                }
                break;
        }
        return true;
    }

    private boolean canPullToRefresh() {
        return mRefreshEnabled && !mRefreshing && (mTargetView == null || !mTargetView.canScrollVertically(-1));
    }
}
