/*
 * Robolectric test of the half-price screen. The screen is opened through JumpHelper with jump
 * type 3 and value "HalfPrice", and is then built from the intent that JumpHelper started. It
 * shows one tab per round, each holding a goods list fragment with refresh, a loading layout and
 * an empty layout.
 */
package com.fensato.shoppingguide.page.mrbj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {

    @Test
    public void showsRoundsAsTabsWithHalfPriceGoodsAndAnEmptyRound() throws Exception {
        TestServer.start();
        // Gson fills the JumpBean from its JSON field names, and the started intent is read from
        // the application's shadow.
        JumpHelper.jump(new Gson().fromJson("{\"jump_type\":3,\"jump_value\":\"HalfPrice\",\"jump_title\":\"Half price\"}",
                JumpBean.class), "", RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
        TestServer.idle();
        assertEquals("Half price", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        TabFragmentPagerAdapter adapter = (TabFragmentPagerAdapter) pager.getAdapter();
        // Rounds are titled by time; tab 2 is "20:00".
        assertEquals("20:00", adapter.getPageTitle(2));

        pager.setCurrentItem(0);
        TestServer.idle();
        // The fragment is read through the adapter after its page is selected and idled, so its
        // goods have loaded.
        HalfFareNewGoodsListFragment first = (HalfFareNewGoodsListFragment) adapter.getItem(0);
        // Round 0 has 13 goods, and the first one's price is 49.5.
        assertEquals(13, first.getRecyclerView().getAdapter().getItemCount());
        TextView price = (TextView) first.getRecyclerView().getChildAt(0).findViewById(R.id.tv_item_norm_goods_price);
        assertEquals("49.5", price.getText().toString());

        // A refresh must finish once idle has run.
        first.getSwipeLayout().setRefreshing(true);
        TestServer.idle();
        assertEquals(false, first.getSwipeLayout().isRefreshing());

        pager.setCurrentItem(2);
        TestServer.idle();
        HalfFareNewGoodsListFragment last = (HalfFareNewGoodsListFragment) adapter.getItem(2);
        // The last round has no goods: the empty layout shows and the loading layout is hidden.
        assertEquals(View.VISIBLE, last.getEmptyBaseLayout().getVisibility());
        assertEquals(View.GONE, last.getLoadingLayout().getVisibility());
    }
}
