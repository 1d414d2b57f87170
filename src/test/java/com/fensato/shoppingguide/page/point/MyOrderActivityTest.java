/*
 * Opens My Orders from the personal tab as user 1001 and checks the order list inside the view
 * pager. It covers the first page of rows with their title and price text, and a pull-up gesture
 * that loads the rest until the footer reports no more orders. It also checks that the tab at
 * index 4 ends up with the same number of rows and the same first title.
 */
package com.fensato.shoppingguide.page.point;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.page.index.personal.IndexPersonalCenterFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    private static String text(RecyclerView list, int child, int id) {
        return ((TextView) list.getChildAt(child).findViewById(id)).getText().toString();
    }

    /**
     * Takes the last child as the footer and casts it to TextView, so it only works while a footer
     * row is the list's last child.
     */
    private static String footer(RecyclerView list) {
        return ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void listsTheUsersOrdersAndKeepsThemOnTheDevice() throws Exception {
        IndexActivity index = IndexPersonalCenterFragmentTest.openPersonalTab("1001").get();
        index.findViewById(R.id.linear_to_my_order).performClick();
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        TestServer.idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so this finds the page at position 0.
        RecyclerView all = ((OrderListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":0")).getRecyclerView();

        // 21 children including the footer row that the footer helper reads.
        assertEquals(21, all.getChildCount());
        assertEquals("Wireless earbuds", text(all, 0, R.id.tv_order_item_title));
        assertEquals("Paid ¥26.90 · est. ¥1.61", text(all, 0, R.id.tv_order_item_price));
        assertEquals("Pull up for more", footer(all));

        long t = SystemClock.uptimeMillis();
        // A press at y=300, a small move to 200, then a move far past the top and a release drag
        // the list up hard enough to reach the pull-up-to-load point; all events share one
        // timestamp.
        all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 200, 0));
        all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -100000, 0));
        all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -100000, 0));
        TestServer.idle();
        assertEquals(24, all.getChildCount());
        assertEquals("No more orders", footer(all));

        // Switching to the tab at index 4 creates its fragment; the idle lets its list fill before
        // it is read.
        pager.setCurrentItem(4);
        TestServer.idle();
        RecyclerView local = ((OrderListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":4")).getRecyclerView();
        assertEquals(24, local.getChildCount());
        assertEquals("Wireless earbuds", text(local, 0, R.id.tv_order_item_title));
    }
}
