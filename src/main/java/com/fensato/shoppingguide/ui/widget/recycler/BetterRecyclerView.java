/*
 * Decides, at the start of a drag, whether the list or its parent gets the gesture. A down event
 * records the pointer and its start point. While the list is not yet dragging, a move reaches
 * RecyclerView's own interception only if the movement passes the touch slop along an axis the
 * LayoutManager scrolls and is larger than the movement along the other axis. Once RecyclerView is
 * dragging, moves are handled as usual.
 */
package com.fensato.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * RecyclerView that leaves a drag across its scroll axis to its parent (a ViewPager that pages
 * sideways), intercepting only drags along an axis its LayoutManager can scroll.
 */
public class BetterRecyclerView extends RecyclerView {

    private int scrollPointerId = -1;
    private int initialTouchX;
    private int initialTouchY;
    private final int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int actionIndex = e.getActionIndex();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            // A second finger becomes the tracked pointer and resets the start point.
            case MotionEvent.ACTION_POINTER_DOWN:
                scrollPointerId = e.getPointerId(actionIndex);
                // Adding 0.5 rounds a non-negative coordinate to the nearest pixel, the same way
                // the move positions below are rounded.
                initialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                initialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                int index = e.findPointerIndex(scrollPointerId);
                // The tracked pointer is no longer in the event, so this move is not intercepted.
                if (index < 0) {
                    return false;
                }
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    int dx = Math.abs((int) (e.getX(index) + 0.5f) - initialTouchX);
                    int dy = Math.abs((int) (e.getY(index) + 0.5f) - initialTouchY);
                    LayoutManager layoutManager = getLayoutManager();
                    boolean alongX = layoutManager.canScrollHorizontally() && dx > touchSlop && dx > dy;
                    boolean alongY = layoutManager.canScrollVertically() && dy > touchSlop && dy > dx;
                    // Example with a touch slop of 8 and a vertical list: dx 20 and dy 5 give
                    // false, leaving the sideways drag to the parent, while dx 3 and dy 12 pass
                    // the move to RecyclerView. super is called only when one axis qualifies.
                    return (alongX || alongY) && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
