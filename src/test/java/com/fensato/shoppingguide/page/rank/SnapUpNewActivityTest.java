/*
 * Opens the best-seller ranking screen by routing a jump of type 3 with value SnapUpList through
 * JumpHelper, then checks the list in its first tab. The tests cover the title, the seven tabs,
 * rank numbers, loading a further page on scroll and opening goods detail. They also cover the
 * floating counter of last visible position plus one over the total, and the back-to-top button.
 * The last test checks that destroying the screen clears the views it keeps in static fields.
 * setUp keeps the controller so a test can drive the activity on to destroy.
 */
package com.fensato.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.adapter.TabFragmentPagerAdapter;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    private ActivityController<SnapUpNewActivity> controller;
    private SnapUpNewActivity activity;
    private SnapUpListFragment all;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        JumpHelper.jump(new Gson().fromJson("{\"jump_type\":3,\"jump_value\":\"SnapUpList\",\"jump_title\":\"Top sellers\"}",
                JumpBean.class), "", RuntimeEnvironment.getApplication());
        // JumpHelper starts the screen from the application context, so the intent is read from
        // the application's shadow rather than from an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup();
        activity = controller.get();
        TestServer.idle();
        // Runs main-looper tasks posted within the next second, so delayed work from setup has
        // happened before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The fragment at position 0 is taken from the pager adapter directly rather than looked
        // up by tag.
        all = (SnapUpListFragment) ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    @Test
    public void ranksBestSellersWithoutPullToRefreshAndOpensGoodsDetail() throws Exception {
        assertEquals("Top sellers", ((TextView) activity.findViewById(R.id.tv_snap_up_new_title)).getText().toString());
        assertEquals(7, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertFalse(all.getRefreshLayout().isRefreshEnabled());
        View first = all.getRecyclerView().getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_item_rank_num)).getText().toString());
        assertEquals("2", ((TextView) all.getRecyclerView().getChildAt(1).findViewById(R.id.tv_item_rank_num)).getText().toString());

        // Scrolling far past the end makes the list request its next page.
        all.getRecyclerView().scrollBy(0, 100000);
        TestServer.idle();
        assertEquals(31, all.getRecyclerView().getAdapter().getItemCount());

        // first was captured before the scroll, and clicking it still opens goods detail.
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void floatCounterShowsLastVisiblePlusOneOfTotal() throws Exception {
        RecyclerView list = all.getRecyclerView();
        list.scrollBy(0, 1000);
        int lastVisible = all.getLayoutManager().findLastVisibleItemPosition();
        // The counter views are reached through static getters on the activity class, which
        // closedPageLetsGoOfItsViews checks are cleared on destroy.
        assertEquals(View.VISIBLE, SnapUpNewActivity.getFloatBtnLayout().getVisibility());
        assertEquals("" + (lastVisible + 1), SnapUpNewActivity.getCurrentNumView().getText().toString());
        assertEquals("30", SnapUpNewActivity.getTotalNumView().getText().toString());

        // Back-to-top returns the list to the start and hides the floating counter again.
        SnapUpNewActivity.getToTopLayout().performClick();
        assertEquals(0, list.getScrollY());
        assertEquals(View.GONE, SnapUpNewActivity.getFloatBtnLayout().getVisibility());

        // Scroll to the end, let the next page load, then scroll to the end again: the counter at
        // the bottom still reads 30.
        list.scrollBy(0, 100000);
        TestServer.idle();
        list.scrollBy(0, 100000);
        assertEquals("30", SnapUpNewActivity.getCurrentNumView().getText().toString());
    }

    @Test
    public void closedPageLetsGoOfItsViews() {
        activity.findViewById(R.id.linear_snap_up_back).performClick();
        assertTrue(activity.isFinishing());
        // Destroy, not just finish, is the step expected to release the static view references.
        controller.destroy();
        assertNull(SnapUpNewActivity.getFloatBtnLayout());
        assertNull(SnapUpNewActivity.getCurrentNumView());
    }
}
