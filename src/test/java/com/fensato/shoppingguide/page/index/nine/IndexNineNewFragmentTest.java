/*
 * Robolectric tests of the nine tab of IndexActivity against the test server. They cover the tab
 * strip and the navigation built from server data, pull-to-refresh, the network error view with
 * its reload button, and a push that opens the tab. openNineTab taps the nine tab button and idles
 * so the tab's requests finish. It then returns the root view of the fragment tagged "index_tab_"
 * plus TAB_NINE, and the other nine-tab tests reuse it.
 */
package com.fensato.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    /**
     * Static and package-private so the other tests in this package can open the same tab; the
     * caller must have started the test server first.
     */
    static View openNineTab(IndexActivity activity) throws InterruptedException {
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        TestServer.idle();
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_" + IndexActivity.TAB_NINE).getView();
    }

    @Test
    public void showsNavigationAndOneTabPerServerTabAndRefreshes() throws Exception {
        TestServer.start();
        View nine = openNineTab(Robolectric.buildActivity(IndexActivity.class).setup().get());

        // Once loaded, the loading view is gone.
        assertEquals(View.GONE, nine.findViewById(R.id.linear_loading).getVisibility());
        // The strip's first child holds the tab views: four, one per server tab, with index 2
        // titled "Food & Home".
        ViewGroup tabs = (ViewGroup) ((ViewGroup) nine.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("Food & Home", ((TextView) tabs.getChildAt(2)).getText().toString());
        RecyclerView navigation = (RecyclerView) nine.findViewById(R.id.recycler_nine_new_top_navigation);
        // Two navigation items; item 1 is "Snap Deals".
        assertEquals(2, navigation.getAdapter().getItemCount());
        assertEquals("Snap Deals", ((TextView) navigation.getChildAt(1).findViewById(R.id.tv_nine_navigation_title)).getText().toString());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) nine.findViewById(R.id.swipeToLoadLayout);
        assertTrue(swipe.isRefreshEnabled()); // the app bar is expanded
        // Starting a refresh by hand and idling must leave refreshing off again, so the reload has
        // completed.
        swipe.setRefreshing(true);
        TestServer.idle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedLoadShowsNetErrorWhoseReloadRetries() throws Exception {
        String url = TestServer.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The property is switched only after the activity is set up, so the requests made when
        // the nine tab opens go to an address the test expects to fail.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        View nine = openNineTab(activity);
        assertEquals(View.VISIBLE, nine.findViewById(R.id.linear_net_error_reload).getVisibility());

        // Pointing the property back at the server's url lets the reload succeed; the pager then
        // has the four server tabs.
        System.setProperty("api.base.url", url);
        nine.findViewById(R.id.btn_net_error_reload).performClick();
        TestServer.idle();
        assertEquals(View.GONE, nine.findViewById(R.id.linear_net_error_reload).getVisibility());
        assertEquals(4, ((ViewPager) nine.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void pushWithUrlNineOpensTheNineTab() throws Exception {
        TestServer.start();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        ViewPager pager = (ViewPager) openNineTab(controller.get()).findViewById(R.id.viewpager);
        // Page 2 and then the home tab leave the nine tab off its first page, so the push below
        // has to reset both.
        pager.setCurrentItem(2);
        controller.get().findViewById(R.id.tv_index_tab_home).performClick();

        IntentDataBean bean = new IntentDataBean();
        // Type 3 with url "Nine", delivered as a push start, switches the activity to TAB_NINE and
        // the tab's pager back to page 0.
        bean.setType(3);
        bean.setUrl("Nine");
        controller.newIntent(new Intent().putExtra("intentBean", bean).putExtra("INTENT_FROM_TYPE", "intent_tag_push_start"));
        TestServer.idle();

        assertEquals(IndexActivity.TAB_NINE, controller.get().getCurrentTab());
        assertEquals(0, pager.getCurrentItem());
    }
}
