/*
 * Exercises the search results screen against the test server, and its view holders on their own.
 * Keyword searches check the first grid page, the next page loaded by scrolling, the switch to a
 * linear layout and opening goods detail. A search with few results checks the help and recommend
 * rows that follow the goods, and a search with none shows the empty text with only the help row.
 * Two tests inflate row layouts in a bare Activity to check label display, and to check that
 * rebinding the help row to a section without info leaves its button starting nothing.
 */
package com.fensato.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.page.search.adapter.vh.SearchNewGoodsListGridVH;
import com.fensato.shoppingguide.page.search.adapter.vh.SearchNewGoodsListLinearVH;
import com.fensato.shoppingguide.page.search.adapter.vh.SearchNewHelpTaoVH;
import com.fensato.shoppingguide.page.search.adapter.vh.SearchNewRecommendVH;
import com.fensato.shoppingguide.page.search.bean.SearchResultGoodsBean;
import com.fensato.shoppingguide.page.search.model.SearchHelpTaoInfo;
import com.fensato.shoppingguide.page.search.model.SearchItemModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Builds the screen through its own newIntent factory and lets the first search be answered
     * before returning it.
     */
    private SearchResultActivity open(String keyword) throws InterruptedException {
        Intent intent = SearchResultActivity.newIntent(RuntimeEnvironment.getApplication(), keyword);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        TestServer.idle();
        return activity;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_norm_goods_name)).getText().toString();
    }

    @Test
    public void searchesPagesSwitchesToListAndOpensGoods() throws InterruptedException {
        SearchResultActivity activity = open("爆款");
        RecyclerView list = activity.findViewById(R.id.recycler_search_result);

        // The first page fills 20 rows, bound to grid holders by default.
        assertEquals(20, list.getChildCount());
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof SearchNewGoodsListGridVH);
        assertEquals("每日坚果混合果仁750g/30袋", name(list.getChildAt(0)));

        // Moving to the last row of the first page triggers the next page: 24 rows in all, still
        // in the grid layout.
        list.scrollToPosition(19);
        TestServer.idle();
        assertEquals(24, list.getChildCount());
        assertTrue(list.getChildViewHolder(list.getChildAt(23)) instanceof SearchNewGoodsListGridVH);

        // The style switch rebinds the same data with linear holders, so the first row keeps its
        // name.
        activity.findViewById(R.id.tv_search_switch_style).performClick();
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof SearchNewGoodsListLinearVH);
        assertEquals("每日坚果混合果仁750g/30袋", name(list.getChildAt(0)));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fewOrNoResultsBringHelpAndRecommend() throws InterruptedException {
        SearchResultActivity activity = open("wool sweater"); // the home search word
        RecyclerView list = activity.findViewById(R.id.recycler_search_result);
        // Two goods, then the help row, then the recommend row; with results present the empty
        // text stays hidden.
        assertEquals(4, list.getChildCount());
        assertEquals("秋冬加厚高领毛衣女宽松针织打底衫", name(list.getChildAt(0)));
        assertEquals("羊毛呢大衣女中长款双面呢外套", name(list.getChildAt(1)));
        assertTrue(list.getChildViewHolder(list.getChildAt(2)) instanceof SearchNewHelpTaoVH);
        assertTrue(list.getChildViewHolder(list.getChildAt(3)) instanceof SearchNewRecommendVH);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_search_empty).getVisibility());

        // The recommend row holds its own nested list of six goods, and a click there also opens
        // goods detail.
        RecyclerView recommend = list.getChildAt(3).findViewById(R.id.recycler_search_new_recommend);
        assertEquals(6, recommend.getChildCount());
        recommend.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), next.getComponent().getClassName());

        TextView keyword = activity.findViewById(R.id.edit_search_keyword);
        // A new search from the keyword box that matches nothing shows the empty text and leaves
        // two rows, the first being the help row.
        keyword.setText("no-such-goods");
        activity.findViewById(R.id.tv_search_go).performClick();
        TestServer.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_search_empty).getVisibility());
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof SearchNewHelpTaoVH);

        // A keyword of only a space is submitted with no idle afterwards, and the loading progress
        // must stay hidden.
        keyword.setText(" ");
        activity.findViewById(R.id.tv_search_go).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.progress_search_loading).getVisibility());
    }

    @Test
    public void goodsHoldersShowSmallLabelAndUntypedLabelOfGoodsWithoutCoupon() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The goods JSON has a small label image and a labels list but no coupon fields.
        SearchItemModel item = new SearchItemModel(new Gson().fromJson("{\"id\":\"10003\",\"title\":\"连帽加绒卫衣\",\"price\":59.0,"
                + "\"small_label\":{\"img\":\"http://img.example/label/small.png\",\"width\":60},\"labels\":[{\"val\":\"包邮\"}]}",
                SearchResultGoodsBean.class));
        View grid = View.inflate(host, R.layout.item_search_goods_list_grid, null);
        // The grid holder shows the small label as its act-tag image.
        new SearchNewGoodsListGridVH(grid, host).setData(item);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.img_item_norm_goods_act_tag).getVisibility());
        View linear = View.inflate(host, R.layout.item_search_goods_list_linear, null);
        // The linear holder shows the label's val as its tag text.
        new SearchNewGoodsListLinearVH(linear, host).setData(item);
        assertEquals("包邮", ((TextView) linear.findViewById(R.id.tv_item_search_new_goods_tag)).getText().toString());
    }

    @Test
    public void helpTaoButtonReboundToSectionWithoutInfoOpensNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View row = View.inflate(host, R.layout.item_search_help_tao, null);
        SearchNewHelpTaoVH holder = new SearchNewHelpTaoVH(row, host);
        // Binding first to a section with a jump and then to one with null info checks that the
        // second bind drops the first one's target, so the click starts no activity.
        holder.bindSection(new SearchItemModel(new Gson().fromJson("{\"jump\":{\"jump_type\":3,\"jump_value\":\"Brand\"}}", SearchHelpTaoInfo.class)));
        holder.bindSection(new SearchItemModel((SearchHelpTaoInfo) null));
        row.findViewById(R.id.btn_empty_to_help_tao).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
