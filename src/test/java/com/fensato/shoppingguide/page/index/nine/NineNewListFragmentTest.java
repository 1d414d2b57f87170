/*
 * Robolectric tests of the goods pages inside the nine tab's ViewPager. The first test covers one
 * page's goods, loading more, the back-to-top button and opening detail. The second covers lazy
 * loading, where a page beside the shown one exists but fetches nothing until it is selected.
 * goodsOfPage reaches a page's RecyclerView through the pager adapter.
 */
package com.fensato.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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

@RunWith(RobolectricTestRunner.class)
public class NineNewListFragmentTest {

    // The pager's page fragment (instantiateItem returns the page it already holds).
    private static RecyclerView goodsOfPage(ViewPager pager, int page) {
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        // Throws NullPointerException if the fragment has no view yet.
        return (RecyclerView) fragment.getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void showsTabGoodsInTwoColumnsLoadsMoreAndOpensDetail() throws Exception {
        TestServer.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View nine = IndexNineNewFragmentTest.openNineTab(activity);
        ViewPager pager = (ViewPager) nine.findViewById(R.id.viewpager);
        RecyclerView goods = goodsOfPage(pager, 0);
        // The first page of tab 0 has 20 goods.
        assertEquals(20, goods.getChildCount());
        assertEquals("高腰直筒牛仔裤女显瘦九分裤",
                ((TextView) goods.getChildAt(1).findViewById(R.id.tv_item_norm_goods_name)).getText().toString());

        // Scrolling to item 19 loads the next page, adding 10 for 30, and the total counter
        // follows.
        goods.scrollToPosition(19);
        TestServer.idle();
        assertEquals(30, goods.getChildCount());
        assertEquals("30", ((TextView) nine.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        assertEquals(View.VISIBLE, nine.findViewById(R.id.relative_float_btn).getVisibility());
        // The floating button shows once goods are loaded, and tapping it scrolls the list back to
        // the top.
        nine.findViewById(R.id.relative_float_btn).performClick();
        assertEquals(0, goods.getScrollY());

        // Any goods item opens GoodsDetailNewActivity.
        goods.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pageLoadsOnlyOnceVisibleAndPrepared() throws Exception {
        TestServer.start();
        View nine = IndexNineNewFragmentTest.openNineTab(Robolectric.buildActivity(IndexActivity.class).setup().get());
        ViewPager pager = (ViewPager) nine.findViewById(R.id.viewpager);
        RecyclerView second = goodsOfPage(pager, 1); // prepared next to the first page, not yet shown
        // No adapter means nothing has been loaded for a page that exists but is not shown.
        assertNull(second.getAdapter());

        // Selecting the page is what makes it load.
        pager.setCurrentItem(1);
        TestServer.idle();
        assertNotNull(second.getAdapter());
        assertEquals(10, second.getChildCount()); // Fashion & Beauty
    }
}
