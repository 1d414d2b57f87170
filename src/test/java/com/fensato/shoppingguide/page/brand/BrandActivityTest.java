package com.fensato.shoppingguide.page.brand;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    /**
     * Set by open(). The latest activity is destroyed after each test.
     */
    private ActivityController<BrandActivity> controller;

    @After
    public void close() {
        // Throws if the test never opened an activity, since controller is then still null.
        controller.destroy();
    }

    private BrandActivity open(Intent intent) throws InterruptedException {
        controller = Robolectric.buildActivity(BrandActivity.class, intent).setup();
        // Waits for the hub's first load before returning.
        TestServer.idle();
        return controller.get();
    }

    private BrandActivity openHub() throws InterruptedException {
        TestServer.start();
        return open(new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class).putExtra("intent_title", "Brands"));
    }

    private static Object page(BrandActivity activity, int position) {
        return ((FragmentPagerAdapter) activity.getViewPager().getAdapter()).getItem(position);
    }

    /**
     * Collects every TextView's text under view, depth first, including hidden views.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void brandJumpOpensHubWhoseTabsComeAfterReloadingFromNetError() throws Exception {
        TestServer.start();
        // The port is bound and released at once, so nothing listens there and the first load
        // fails with a connection error.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        Application app = RuntimeEnvironment.getApplication();
        // jump_type 3 with value "Brand" routes to BrandActivity. The start is only recorded and
        // then opened from the recorded intent.
        JumpHelper.jump(new Gson().fromJson("{\"jump_type\":3,\"jump_value\":\"Brand\",\"jump_title\":\"Brands\"}", JumpBean.class), "", app);
        BrandActivity activity = open(shadowOf(app).getNextStartedActivity());

        assertEquals("Brands", activity.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, activity.getErrorReloadLayout().getVisibility());

        // Points api.base.url back at the running server before the reload.
        TestServer.start();
        activity.getErrorReloadButton().performClick();
        TestServer.idle();

        assertEquals(View.GONE, activity.getErrorReloadLayout().getVisibility());
        assertEquals(Arrays.asList("Pick", "Apparel", "Food", "Beauty", "Home", "Digital", "Baby"),
                texts(activity.getTabLayout(), new ArrayList<String>()));
        // Tab 0 is the pick list. The other tabs are category lists.
        assertTrue(page(activity, 0) instanceof BrandPickListFragment);
        assertTrue(page(activity, 1) instanceof BrandCategoryListFragment);
    }

    @Test
    public void secondHubLeavesTheFirstItsOwnPager() throws Exception {
        BrandActivity first = openHub();
        // Kept because the next openHub overwrites controller, and close() destroys only the
        // second hub.
        ActivityController<BrandActivity> firstController = controller;
        openHub();
        // The second hub must leave the first activity's pager reference on its own view.
        assertSame(first.findViewById(R.id.viewpager), first.getViewPager());
        firstController.destroy();
    }

    @Test
    public void pickListShowsCountdownCardsRefreshesAndOpensBrandDetail() throws Exception {
        BrandActivity activity = openHub();
        BrandPickListFragment pick = (BrandPickListFragment) page(activity, 0);
        RecyclerView list = pick.getRecyclerView();

        assertNotNull(pick.getBackgroundImage().getDrawable());
        assertEquals(Arrays.asList("Daily Mart", "North Pine", "Green Bowl", "Volt Lab"),
                texts(pick.getBrandRecycler(), new ArrayList<String>()));
        List<String> shown = texts(list, new ArrayList<String>());
        assertEquals(Arrays.asList("Daily Mart", "Everything for every day", "Extra 10% off"), shown.subList(0, 3));
        // The countdown reads days, then hh:mm:ss.
        assertTrue(shown.get(3).matches("Ends in \\d+d \\d\\d:\\d\\d:\\d\\d"));
        // The last text is the list footer.
        assertEquals("No more brands or goods", shown.get(shown.size() - 1));

        // Starting a refresh triggers a reload. The indicator must stop once the reload is done.
        pick.getSwipeToLoadLayout().setRefreshing(true);
        assertTrue(pick.getSwipeToLoadLayout().isRefreshing());
        TestServer.idle();
        assertFalse(pick.getSwipeToLoadLayout().isRefreshing());
        // getChildCount counts rows laid out, not items in the adapter.
        assertEquals(5, list.getChildCount());

        // Row 1's click opens BrandDetailActivity with brand id 102 in intent_param.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("intent_param"));
    }

    @Test
    public void categoryTabShowsTheBrandsOfItsCategory() throws Exception {
        BrandActivity activity = openHub();
        ((ViewGroup) activity.getTabLayout().getChildAt(0)).getChildAt(4).performClick();
        TestServer.idle();

        BrandCategoryListFragment home = (BrandCategoryListFragment) page(activity, 4);
        List<String> shown = texts(home.getRecyclerView(), new ArrayList<String>());
        // Three rows, but each holds several TextViews, so text 4 already belongs to a later row.
        assertEquals(3, home.getRecyclerView().getChildCount());
        assertEquals("Daily Mart", shown.get(0));
        assertEquals("Cosy Nest", shown.get(4));
    }

    @Test
    public void endedCountdownPostsEventAndReloadsPickList() throws Exception {
        BrandActivity activity = openHub();
        RecyclerView list = ((BrandPickListFragment) page(activity, 0)).getRecyclerView();
        View card = list.getChildAt(0);
        // Reads the time left on the first card. For example, "1d 02:03:04" gives
        // ((1*24+2)*60+3)*60+4 = 93784 s.
        Matcher left = Pattern.compile("(\\d+)d (\\d+):(\\d+):(\\d+)")
                .matcher(((TextView) card.findViewById(R.id.tv_item_brand_countdown)).getText());
        assertTrue(left.find());
        long seconds = ((Long.parseLong(left.group(1)) * 24 + Long.parseLong(left.group(2))) * 60
                + Long.parseLong(left.group(3))) * 60 + Long.parseLong(left.group(4));
        FinishCounter counter = new FinishCounter();
        EventBus.getDefault().register(counter);

        // Moves the looper clock one second past the end, so the countdown's final tick runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds + 1));
        TestServer.idle();
        EventBus.getDefault().unregister(counter);

        assertTrue(counter.events > 0);
        // A different first row shows the list was rebuilt after the finish event.
        assertNotSame(card, list.getChildAt(0));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_item_brand_countdown)).getText().toString().startsWith("Ends in"));
    }

    public static class FinishCounter {
        int events;

        @Subscribe
        public void onFinish(CountdownTimerFinishEvent event) {
            events++;
        }
    }
}
