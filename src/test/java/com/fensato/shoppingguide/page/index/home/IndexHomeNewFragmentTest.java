/*
 * Robolectric tests that drive the home tab of IndexActivity against the test server. They cover
 * the header's search word, sign-in and message buttons, the pick page's modules and paged goods,
 * a category page with price sorting, and page selection from the category grid and from push
 * intents. setUp starts the server, builds the activity, finds the home fragment by its tab tag
 * and idles, so the tests see loaded data. Helpers read the next started activity and TextViews,
 * find a category page's list, fling a list to its end and deliver push intents to the same
 * activity.
 */
package com.fensato.shoppingguide.page.index.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.model.db.App_Config;
import com.fensato.shoppingguide.model.db.User_Info;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleGoodsStaggeredGridVH;
import com.fensato.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.fensato.shoppingguide.page.index.home.bean.MGoodsData;
import com.fensato.shoppingguide.page.index.home.obj.HomePickData;
import com.fensato.shoppingguide.page.personal.login.UserLoginActivity;
import com.fensato.shoppingguide.page.personal.msg.MessageActivity;
import com.fensato.shoppingguide.page.point.SignInActivity;
import com.fensato.shoppingguide.page.search.SearchResultActivity;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {

    /**
     * Kept so tests can pause and resume the same activity instance or send it new intents.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    /**
     * The home fragment found under tag "index_tab_0"; tests read its views through its getters.
     */
    private IndexHomeNewFragment home;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        home = (IndexHomeNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_0");
        // Idling last lets the home page's data load before any test body runs;
        // pickPageShowsModulesThenGoods asserts on that data without idling again.
        TestServer.idle();
    }

    /**
     * Robolectric's shadow removes the intent from its queue, so each call checks one started
     * activity. The call throws NullPointerException when nothing was started.
     */
    private String next() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Walks the home fragment's child fragments for the category page whose getCid() equals cid.
     * Returns null when no such page is attached, so a caller must select the page and idle first.
     */
    private RecyclerView categoryList(int cid) {
        for (Object page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof IndexHomeCategoryFragment && ((IndexHomeCategoryFragment) page).getCid() == cid) {
                return ((IndexHomeCategoryFragment) page).getRecyclerView();
            }
        }
        return null;
    }

    // Drags the list up as far as it goes and lets go.
    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // All four events share one timestamp. The first 100px move starts the drag, and the move
        // to y = -100000 carries the list past any content so it rests at its last item. The up
        // event ends the drag, and idle lets any load that the release starts finish.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -100000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -100000, 0));
        TestServer.idle();
    }

    /**
     * Delivers a new intent to the running activity, marked as a push through INTENT_FROM_TYPE
     * "push" and carrying an IntentDataBean with the given type and url.
     */
    private void push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        controller.newIntent(new Intent(activity, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
    }

    @Test
    public void headerShowsWordSignStateDotAndTabs() throws Exception {
        // The recommended search word and the app config saved in the LitePal database were both
        // loaded during setUp.
        assertEquals("wool sweater", home.getSearchRecommendView().getText().toString());
        assertEquals("http://share.example/app", DataSupport.findFirst(App_Config.class).getApp_url());
        // The search bar passes the word it shows as the search keyword.
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("wool sweater", search.getStringExtra(SearchResultActivity.EXTRA_KEYWORD));
        // Seven category pages; page 1 is titled "Women".
        assertEquals(7, home.getViewPager().getAdapter().getCount());
        assertEquals("Women", home.getViewPager().getAdapter().getPageTitle(1));
        // Logged out: the not-signed layout shows, the message dot stays hidden, and both the sign
        // and the message buttons lead to login.
        assertEquals(View.VISIBLE, home.getNotSignLayout().getVisibility());
        assertEquals(View.GONE, home.getMsgPointView().getVisibility());
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(UserLoginActivity.class.getName(), next());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(UserLoginActivity.class.getName(), next());

        // Saving a logged-in User_Info changes the login state. The pause, a SignInActivity set up
        // in between, and the resume make the home fragment read that state again, and idle lets
        // the resulting requests finish.
        User_Info user = new User_Info();
        user.setU_id("1004");
        user.setLogin(true);
        user.save();
        controller.pause();
        Robolectric.buildActivity(SignInActivity.class).setup();
        controller.resume();
        TestServer.idle();
        // Logged in: the signed layout replaces the not-signed one and the message dot shows. The
        // same two buttons now open SignInActivity and MessageActivity.
        assertEquals(View.VISIBLE, home.getSignedLayout().getVisibility());
        assertEquals(View.GONE, home.getNotSignLayout().getVisibility());
        assertEquals(View.VISIBLE, home.getMsgPointView().getVisibility());
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(SignInActivity.class.getName(), next());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(MessageActivity.class.getName(), next());
    }

    @Test
    public void pickPageShowsModulesThenGoods() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_index_home_pick);
        // 25 children: four module rows at indexes 0 to 3, twenty goods at 4 to 23, and the footer
        // at 24.
        assertEquals(4 + 20 + 1, list.getChildCount());
        GridView guidance = (GridView) list.getChildAt(1).findViewById(R.id.gird_index_home_pick_modules_guidance);
        assertEquals(8, guidance.getAdapter().getCount());
        // getView builds item 0 anew from a null convertView, and its click opens BrandActivity.
        guidance.getAdapter().getView(0, null, guidance).performClick();
        assertEquals("com.fensato.shoppingguide.page.brand.BrandActivity", next());
        assertEquals("Wool coats 100 yuan off today", text(list.getChildAt(2), R.id.tv_item_home_news_flash_title));
        assertEquals("Recommended for you", text(list.getChildAt(3), R.id.tv_home_modules_recommend_title));
        // Child 4 is the first goods item.
        assertEquals("秋冬加厚高领毛衣女宽松针织打底衫", text(list.getChildAt(4), R.id.tv_item_home_goods_name));
        assertEquals("99", text(list.getChildAt(4), R.id.tv_item_home_goods_price));

        list.getChildAt(4).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the goods id inside a serializable IntentGoodsDetailBean under
        // "intentBean".
        assertEquals("10001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
        list.getChildAt(8).performClick(); // the activity picture
        assertEquals("com.fensato.shoppingguide.page.brand.BrandActivity", next());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the banner turns to its second page
        // The banner view is read through a static accessor on the fragment class, and its
        // background colour is expected to match the second page.
        assertEquals(-12616216, ((ColorDrawable) IndexHomeNewFragment.getBacBanner().getBackground()).getColor());

        // Holders bound again show the new title, and no tags of the goods before.
        ((HomeModuleRecommendTitleNewVH) list.getChildViewHolder(list.getChildAt(3)))
                .bindData(new Gson().fromJson("{\"moduleTitle\":\"Hot today\"}", HomePickData.class));
        assertEquals("Hot today", text(list.getChildAt(3), R.id.tv_home_modules_recommend_title));
        // The first goods item starts with one tag view. Rebinding it with goods 10009, whose JSON
        // holds only an id, must empty the flow layout, so bindData has to remove old tags before
        // adding new ones.
        ViewGroup tags = (ViewGroup) list.getChildAt(4).findViewById(R.id.flowlayout_item_home_goods_tag);
        assertEquals(1, tags.getChildCount());
        ((HomeModuleGoodsStaggeredGridVH) list.getChildViewHolder(list.getChildAt(4))).bindData(new Gson().fromJson("{\"id\":10009}", MGoodsData.class));
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void loadMoreStopsAtLastPage() throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_index_home_pick);
        // Child 24 is the footer after 4 modules and 20 goods.
        assertEquals("Pull up for more", ((TextView) list.getChildAt(24)).getText().toString());
        scrollToEnd(list);
        // One pull loads 11 more goods, 31 in all. The footer, now at child 35, says there are no
        // more.
        assertEquals(4 + 31 + 1, list.getChildCount());
        assertEquals("No more goods", ((TextView) list.getChildAt(35)).getText().toString());
        // A second pull on the last page adds nothing.
        scrollToEnd(list);
        assertEquals(4 + 31 + 1, list.getChildCount());
        // The floating counter, read through a static accessor, shows 31 once the list has been
        // pulled to its end.
        assertEquals("31", IndexHomeNewFragment.getFloatNumCurrent().getText().toString());
    }

    @Test
    public void categoryPageShowsGoodsAndSorts() throws Exception {
        // Selecting page 1 and idling lets that page exist and load; the test expects it to have
        // cid 1.
        home.getViewPager().setCurrentItem(1);
        TestServer.idle();
        RecyclerView list = categoryList(1);
        // Two header rows (the level-2 category grid at 0 and the sort bar at 1), five goods at 2
        // to 6, and the footer at 7.
        assertEquals(2 + 5 + 1, list.getChildCount());
        assertEquals("99", text(list.getChildAt(2), R.id.tv_item_norm_goods_price));
        ((GridView) list.getChildAt(0).findViewById(R.id.grid_category_level_2)).performItemClick(null, 3, 3);
        // Clicking position 3 of the level-2 grid opens BrandActivity.
        assertEquals("com.fensato.shoppingguide.page.brand.BrandActivity", next());

        // The price sort reloads the page. After idling, the goods run from 39.9 at child 2 to 359
        // at child 6.
        list.getChildAt(1).findViewById(R.id.tv_home_order_price).performClick();
        TestServer.idle();
        assertEquals("39.9", text(list.getChildAt(2), R.id.tv_item_norm_goods_price));
        assertEquals("359", text(list.getChildAt(6), R.id.tv_item_norm_goods_price));
        // After sorting, the first goods is 10005.
        list.getChildAt(2).performClick();
        assertEquals("10005", ((IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("intentBean")).getId());
    }

    // The selected tab shows in full beside the fixed "Home" label, which covers the strip's first 20dp.
    private void assertSelectedTabShows() {
        // Child 0 of the TabLayout is the strip holding the tab views. getLeft() is measured in
        // the strip, so subtracting the strip's scroll gives the tab's x on screen, which is
        // compared with 20dp converted by dp2px.
        View tab = ((ViewGroup) home.getTabLayout().getChildAt(0)).getChildAt(home.getViewPager().getCurrentItem());
        assertTrue(tab.getLeft() - home.getTabLayout().getScrollX() >= DensityUtil.dp2px(20));
    }

    @Test
    @Config(qualifiers = "w160dp") // a strip narrower than its tabs
    public void gridAndPushSelectPages() {
        // Opening the grid sets the static flag categoryOpen.
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(IndexHomeNewFragment.categoryOpen);
        assertEquals("Food", home.getCategoryGrid().getAdapter().getItem(2));
        // The back key is consumed while the grid is open, so onKeyDown returns true and only the
        // grid closes.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(IndexHomeNewFragment.categoryOpen);

        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        // Picking grid item 2 selects page 2 and closes the grid.
        home.getCategoryGrid().performItemClick(null, 2, 2);
        assertEquals(2, home.getViewPager().getCurrentItem());
        assertFalse(IndexHomeNewFragment.categoryOpen);

        // In the 160dp strip, selecting page 2 must scroll the tabs so that this tab clears the
        // label.
        assertSelectedTabShows();
        // Type 6 selects a page by its title ("Beauty" is page 3) or by its index given as text
        // ("5" selects page 5).
        push(6, "Beauty");
        assertEquals(3, home.getViewPager().getCurrentItem());
        push(6, "5");
        assertEquals(5, home.getViewPager().getCurrentItem());
        assertSelectedTabShows();
        // Type 13 with an empty url returns to page 0.
        push(13, "");
        assertEquals(0, home.getViewPager().getCurrentItem());
    }
}
