package com.fensato.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.page.brand.adapter.vh.BrandDetailGoodsListGridVH;
import com.fensato.shoppingguide.page.brand.bean.BrandDetailGoodsBean;
import com.fensato.shoppingguide.page.brand.model.BrandDetailItem;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandDetailActivityTest {

    /**
     * Opens brandId's detail against the running server and waits for its first load.
     */
    private BrandDetailActivity open(String brandId) throws InterruptedException {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("intent_param", brandId);
        BrandDetailActivity activity = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        TestServer.idle();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBrandAndGoodsPagesOnScrollAndOpensGoodsDetail() throws Exception {
        BrandDetailActivity activity = open("101");
        RecyclerView list = activity.getRecyclerView();

        assertEquals("品牌详情", text(activity.getWindow().getDecorView(), R.id.tv_top_title));
        assertEquals("Daily Mart", text(list.getChildAt(0), R.id.tv_item_brand_name));
        assertTrue(text(list.getChildAt(0), R.id.tv_item_brand_countdown).startsWith("Ends in"));
        // Counts laid-out rows: the brand card at row 0, then goods from row 1.
        assertEquals(22, list.getChildCount());
        assertEquals("秋冬加厚高领毛衣女宽松针织打底衫", text(list.getChildAt(1), R.id.tv_item_norm_goods_name));
        // The title bar stays hidden at the top of the list and appears once it scrolls.
        assertEquals(View.GONE, activity.getTitleBarLayout().getVisibility());

        // Scrolls far past the end to reach the bottom and load the next page.
        list.scrollBy(0, 100000);
        TestServer.idle();

        assertEquals(View.VISIBLE, activity.getTitleBarLayout().getVisibility());
        // After the next page, goods run through row 30 and the footer is row 31.
        assertEquals(32, list.getChildCount());
        assertEquals("儿童益智积木拼装玩具300粒", text(list.getChildAt(30), R.id.tv_item_norm_goods_name));
        assertEquals("No more brands or goods", text(list.getChildAt(31), R.id.tv_brand_list_footer));

        // The last goods row opens GoodsDetailNewActivity with id 10030.
        list.getChildAt(30).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("10030", ((IntentGoodsDetailBean) goods.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void unknownBrandShowsErrorView() throws Exception {
        // The server knows no brand 999. The error view shows and the loading view is gone.
        BrandDetailActivity activity = open("999");

        assertEquals(View.VISIBLE, activity.getErrorLayout().getVisibility());
        assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());
    }

    /**
     * This bean uses the fields dtitle, jiage, smallLabel and underPriceLabels. A label without a
     * type still shows its text.
     */
    @Test
    public void goodsCellShowsSmallLabelAndUntypedLabel() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrandDetailItem item = new BrandDetailItem();
        item.setGoods(new Gson().fromJson("{\"id\":\"10003\",\"dtitle\":\"连帽加绒卫衣\",\"jiage\":59.0,"
                + "\"smallLabel\":{\"img\":\"http://img.example/label/small.png\",\"width\":60},\"underPriceLabels\":[{\"val\":\"包邮\"}]}",
                BrandDetailGoodsBean.class));
        View cell = View.inflate(host, R.layout.item_search_goods_list_grid, null);
        new BrandDetailGoodsListGridVH(cell, host).bindItem(item);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.img_item_norm_goods_act_tag).getVisibility());
        assertEquals("包邮", text(cell, R.id.tv_item_search_new_goods_tag));
    }
}
