/*
 * Tests the goods list inside one rush round of the start-screen tab. The tests cover first page
 * and footer, loading a second page, the floating button, app-bar expansion winning over refresh
 * when the bar is collapsed, refresh, opening goods detail, the empty view of an upcoming round,
 * and a failed refresh with retry. The shared static IndexDdqNewFragment.verticalOffset is the
 * state that decides whether a downward drag expands the bar or refreshes.
 */
package com.fensato.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewListFragmentTest {

    /**
     * The child fragment manager of the tab holds one list fragment per round, and the one with
     * getUserVisibleHint() true is the page on screen.
     */
    static IndexDdqNewListFragment shownPage(IndexDdqNewFragment tab) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                return (IndexDdqNewListFragment) page;
            }
        }
        // null means no page reported itself visible, and the callers then fail with a
        // NullPointerException.
        return null;
    }

    /**
     * The footer is looked up by id anywhere inside the list, so it must be laid out for
     * findViewById to reach it.
     */
    static String footer(IndexDdqNewListFragment page) {
        View list = page.getRecyclerGoodsList();
        return ((TextView) list.findViewById(R.id.tv_ddq_goods_list_footer)).getText().toString();
    }

    @Test
    public void showsRoundGoodsPagedRefreshesAndOpensDetail() throws Exception {
        TestServer.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        IndexDdqNewFragment tab = IndexDdqNewFragmentTest.openTab(activity);
        TestServer.idle();

        IndexDdqNewListFragment page = shownPage(tab);
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
        // 21 children are the first page of goods plus the footer, which says "Pull up for more".
        assertEquals(21, page.getRecyclerGoodsList().getChildCount());
        assertEquals("Pull up for more", footer(page));
        // Scrolling to position 20, the footer, loads the next page: the count becomes 25 and the
        // footer changes to "No more goods", meaning there are no further pages.
        page.getRecyclerGoodsList().scrollToPosition(20);
        TestServer.idle();
        assertEquals(25, page.getRecyclerGoodsList().getChildCount());
        assertEquals("No more goods", footer(page));
        // The floating button shows once the list has scrolled.
        assertEquals(View.VISIBLE, page.getFloatBtnLayout().getVisibility());

        // Dragging down while the app bar is collapsed expands it instead of refreshing.
        IndexDdqNewFragment.verticalOffset = -100;
        long now = SystemClock.uptimeMillis();
        // A single MOVE with no DOWN before it is enough here: the offset is reset to 0 and
        // refresh is left disabled.
        page.getSwipeToLoadLayout().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300, 0));
        assertEquals(0, IndexDdqNewFragment.verticalOffset);
        assertFalse(page.getSwipeToLoadLayout().isRefreshEnabled());

        // Refresh is re-enabled by hand because the drag above turned it off. Refreshing reloads
        // page one, so the count returns to 21.
        page.getSwipeToLoadLayout().setRefreshEnabled(true);
        page.getSwipeToLoadLayout().setRefreshing(true);
        TestServer.idle();
        assertFalse(page.getSwipeToLoadLayout().isRefreshing());
        assertEquals(21, page.getRecyclerGoodsList().getChildCount());

        // Tapping the first goods row starts GoodsDetailNewActivity from the activity.
        page.getRecyclerGoodsList().getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());

        // Round 9 is "Upcoming" and its list comes back empty, so the empty layout shows.
        tab.getViewpager().setCurrentItem(9);
        TestServer.idle();
        assertEquals(View.VISIBLE, shownPage(tab).getEmptyBaseLayout().getVisibility());
    }

    // Drags the list's layout down from y0 to y1 and lets go.
    private static void pull(View layout, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        // Each row is {action, y}. The four events share one timestamp t and x = 10, with a first
        // move 100 px below y0 before jumping to y1.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, y0}, {MotionEvent.ACTION_MOVE, y0 + 100}, {MotionEvent.ACTION_MOVE, y1}, {MotionEvent.ACTION_UP, y1}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
    }

    @Test
    public void pullDownFromAnotherSpotExpandsCollapsedBarInsteadOfRefreshing() throws Exception {
        TestServer.start();
        IndexDdqNewFragment tab = IndexDdqNewFragmentTest.openTab(Robolectric.buildActivity(IndexActivity.class).setup().get());
        TestServer.idle();
        IndexDdqNewListFragment page = shownPage(tab);
        // With verticalOffset as left by earlier setup, this first long pull (100 to 800) starts a
        // refresh, and idle() lets it finish before the collapsed-bar case.
        pull(page.getSwipeToLoadLayout(), 100, 800);
        TestServer.idle();

        IndexDdqNewFragment.verticalOffset = -100;
        // With the bar marked collapsed (-100), the same gesture only expands it: the offset goes
        // to 0 and no refresh starts.
        pull(page.getSwipeToLoadLayout(), 100, 400);
        assertEquals(0, IndexDdqNewFragment.verticalOffset);
        assertFalse(page.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorWhoseReloadRetries() throws Exception {
        TestServer.start();
        IndexDdqNewFragment tab = IndexDdqNewFragmentTest.openTab(Robolectric.buildActivity(IndexActivity.class).setup().get());
        TestServer.idle();
        IndexDdqNewListFragment page = shownPage(tab);

        // The server URL is swapped for a dead one after the first load, so only the refresh
        // fails.
        ApiServer down = new ApiServer();
        System.setProperty("api.base.url", down.start());
        down.stop();
        // onRefresh() is called directly instead of through a drag, so refresh-enabled state does
        // not matter.
        page.onRefresh();
        TestServer.idle();
        assertEquals(View.VISIBLE, page.getErrorReloadLayout().getVisibility());

        // start() points requests back at the live server; the retry hides the error and restores
        // 21 children.
        TestServer.start();
        page.getErrorReloadButton().performClick();
        TestServer.idle();
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        assertEquals(21, page.getRecyclerGoodsList().getChildCount());
    }
}
