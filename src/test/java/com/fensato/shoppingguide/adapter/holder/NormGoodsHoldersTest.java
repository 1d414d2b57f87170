package com.fensato.shoppingguide.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The goods holders, inflated and created as the list adapters do, show a goods' title, its
 * formatted price and sales count, and its labels plus the coupon label.
 */
@RunWith(RobolectricTestRunner.class)
public class NormGoodsHoldersTest {

    /**
     * Worked values: price 69.90 shows as "69.9", and sell_num 15958 as "1.6万" (1.5958
     * ten-thousands, one decimal). price_label_type 2 shows "限时抢", not the price_tag text.
     * coupon_value 20 adds "20元" after the listed labels.
     */
    private static final String GOODS = "{\"id\":\"10002\",\"title\":\"高腰直筒牛仔裤女显瘦九分裤\","
            + "\"image\":\"http://img.example/goods/10002.jpg\",\"coupon_value\":\"20\",\"price\":69.90,"
            + "\"sell_num\":15958,\"price_label_type\":2,\"price_tag\":\"券后\","
            + "\"labels\":[{\"type\":\"normal\",\"val\":\"包邮\"}]}";

    /**
     * A plain Activity is enough to host the holders. JUnit builds a fresh one for each test
     * method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final NormGoodsBean goods = new Gson().fromJson(GOODS, NormGoodsBean.class);

    /**
     * Throws if the id is missing or is not a TextView, which fails the test at that point.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static void assertShowsGoods(View item) {
        assertEquals("高腰直筒牛仔裤女显瘦九分裤", text(item, R.id.tv_item_norm_goods_name));
        assertEquals("69.9", text(item, R.id.tv_item_norm_goods_price));
        assertEquals("限时抢", text(item, R.id.tv_goods_price_lab));
        assertEquals("1.6万", text(item, R.id.tv_item_norm_goods_sale_num));
        // Each flow child is an inflated tag layout whose text sits in its own TextView.
        ViewGroup flow = (ViewGroup) item.findViewById(R.id.flowlayout_item_norm_goods_tag);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            shown.append(text(flow.getChildAt(i), R.id.tv_item_search_new_goods_tag)).append('|');
        }
        // Each tag is followed by '|', so an empty flow would read "".
        assertEquals("包邮|20元|", shown.toString());
    }

    @Test
    public void gridHolderShowsGoods() {
        View item = View.inflate(activity, R.layout.item_recycler_norm_goods_list_grid, null);
        new NormGoodsListGridVH1(item, activity).setGoods(goods);
        assertShowsGoods(item);
    }

    @Test
    public void holdersShowSmallLabelOfGoodsWithoutLabels() {
        // No labels and no coupon: the grid shows the small-label image, while the linear cell
        // hides its whole tag row.
        NormGoodsBean bare = new Gson().fromJson("{\"id\":\"10003\",\"title\":\"连帽加绒卫衣\",\"price\":59.0,"
                + "\"small_label\":{\"img\":\"http://img.example/label/small.png\",\"width\":60}}", NormGoodsBean.class);
        View grid = View.inflate(activity, R.layout.item_recycler_norm_goods_list_grid, null);
        new NormGoodsListGridVH1(grid, activity).setGoods(bare);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.img_item_norm_goods_act_tag).getVisibility());
        View linear = View.inflate(activity, R.layout.item_recycler_norm_goods_list_linear, null);
        new NormGoodsListLinearVH1(linear, activity).setGoods(bare);
        assertEquals(View.GONE, linear.findViewById(R.id.linear_item_norm_goods_tag_base).getVisibility());
    }

    @Test
    public void linearHolderShowsGoods() {
        View item = View.inflate(activity, R.layout.item_recycler_norm_goods_list_linear, null);
        new NormGoodsListLinearVH1(item, activity).setGoods(goods);
        assertShowsGoods(item);
    }
}
