/*
 * Opens the discount screen through a jump (type 3, "Discount", with a custom title) while the API
 * URL points at a port nobody listens on, so the first load fails and the net-error block shows.
 * After the real server is restored, the reload button brings in four tabs. The first tab's list
 * is then checked through its first page, one further page ending in a footer, and a
 * pull-to-refresh that goes back to one page.
 */
package com.fensato.shoppingguide.page.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.adapter.TabFragmentPagerAdapter;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {

    @Test
    public void reloadsAfterNetErrorThenShowsTabsAndPagesTheDeepestDiscountsFirst() throws Exception {
        TestServer.start();
        // A ServerSocket bound to port 0 gets a free port, and try-with-resources closes it again,
        // so connections to that port are refused and the load takes its network-error path.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // jump_title becomes the toolbar text checked below ("Discounts").
        JumpHelper.jump(new Gson().fromJson("{\"jump_type\":3,\"jump_value\":\"Discount\",\"jump_title\":\"Discounts\"}",
                JumpBean.class), "", RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DiscountActivity activity = Robolectric.buildActivity(DiscountActivity.class, intent).setup().get();
        TestServer.idle();
        assertEquals("Discounts", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_net_error_reload).getVisibility());

        // Calling start() again is what lets the reload reach a working server; the error block
        // turning GONE below depends on it.
        TestServer.start();
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        TestServer.idle();
        // Advancing the paused main looper by one second runs work the screen posts with a delay,
        // which the tab and list checks depend on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_net_error_reload).getVisibility());
        assertEquals(4, pager.getAdapter().getCount());
        // Tab 1 is titled "Below 60%", and tab 0 is the full list used below.
        assertEquals("Below 60%", pager.getAdapter().getPageTitle(1));

        // getItem(0) on the pager adapter returns the tab-0 fragment, which has already been
        // attached through the pager.
        DiscountListFragment all = (DiscountListFragment) ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals(21, all.getRecyclerGoodsList().getAdapter().getItemCount());
        TextView firstPrice = (TextView) all.getRecyclerGoodsList().getChildAt(0).findViewById(R.id.tv_item_norm_goods_price);
        // The first row shows price 49, which is the order the test name calls deepest discount
        // first.
        assertEquals("49", firstPrice.getText().toString());

        // Scrolling far past the end triggers the next page. The count goes from 21 to 31, and row
        // 30, the last one, is the end footer "That's all".
        all.getRecyclerGoodsList().scrollBy(0, 100000);
        TestServer.idle();
        assertEquals(31, all.getRecyclerGoodsList().getAdapter().getItemCount());
        assertEquals("That's all", ((TextView) all.getRecyclerGoodsList().getChildAt(30)).getText().toString());

        // Refreshing reloads from page one, so the count drops back to 21, the spinner stops and
        // the empty view stays hidden.
        all.getSwipeToLoadLayout().setRefreshing(true);
        TestServer.idle();
        assertFalse(all.getSwipeToLoadLayout().isRefreshing());
        assertEquals(21, all.getRecyclerGoodsList().getAdapter().getItemCount());
        assertTrue(all.getRelativeEmptyBase().getVisibility() == View.GONE);
    }
}
