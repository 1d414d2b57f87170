/*
 * Robolectric tests of the two list screens reached from the nine tab's top navigation: the gather
 * goods list and the snap goods list. navigationIntent builds an IndexActivity, opens the nine
 * tab, taps a navigation item, checks the target class and returns the started intent. Each test
 * then builds the target activity from that intent, so the screen gets the same extras the tab
 * passes.
 */
package com.fensato.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    // Taps navigation item `item` of the nine tab: the intent JumpHelper starts, for the expected screen.
    private static Intent navigationIntent(int item, Class<? extends Activity> expected) throws Exception {
        // Needs the test server already started; both tests start it first.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View nine = IndexNineNewFragmentTest.openNineTab(index);
        ((RecyclerView) nine.findViewById(R.id.recycler_nine_new_top_navigation)).getChildAt(item).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void gatherListShowsTheTagsGoodsPagedAndRefreshes() throws Exception {
        TestServer.start();
        Intent intent = navigationIntent(0, NineGatherGoodsListActivity.class);
        // Built from the captured intent and idled so the first page loads.
        Activity activity = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        TestServer.idle();

        // The title comes from the navigation item's tag.
        assertEquals("Today's Picks", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        RecyclerView goods = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // The first page holds 20 goods. Scrolling to the last one loads the next page, which adds
        // 2 for 22, also shown in the total counter.
        assertEquals(20, goods.getChildCount());
        goods.scrollToPosition(19);
        TestServer.idle();
        assertEquals(22, goods.getChildCount());
        assertEquals("22", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        ((NineGatherGoodsListActivity) activity).getSwipeToLoadLayout().setRefreshing(true);
        TestServer.idle();
        // A refresh starts again from the first page, leaving 20 goods.
        assertEquals(20, goods.getChildCount());
    }

    @Test
    public void snapListLoadsWithMessageAndRetriesAfterError() throws Exception {
        String url = TestServer.start();
        Intent intent = navigationIntent(1, NineGatherSnapGoodsListActivity.class);
        // Set after the intent is captured, so only the snap screen's requests go to the failing
        // address.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        Activity activity = Robolectric.buildActivity(NineGatherSnapGoodsListActivity.class, intent).setup().get();
        // While the first load runs, the progress dialog shows its message.
        assertEquals("Loading…", ((TextView) activity.findViewById(R.id.custom_dialog_progress_message)).getText().toString());
        TestServer.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_net_error_reload).getVisibility());

        // With the server url restored, the reload hides the error view, sets the title and shows
        // 8 goods.
        System.setProperty("api.base.url", url);
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        TestServer.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.linear_net_error_reload).getVisibility());
        assertEquals("Snap Deals", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.swipe_target)).getChildCount());
    }
}
