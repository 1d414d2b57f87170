/*
 * Checks the goods-detail screen against the test server. In the first test, a jump of type 1 with
 * a goods id opens the screen and shows title, prices, coupon, sales count, the picture list and a
 * paged image carousel with dot indicators, and its save button writes a picture file. In the
 * second test, an id the server does not know leaves only the error text visible. setUp starts the
 * server for both tests, and each calls TestServer.idle() before asserting on loaded views.
 */
package com.fensato.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailNewActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void opensGoodsByIdPagesImagesAndSavesPicture() throws Exception {
        // Type 1 carries the goods id as jump_value; 10001 is also what names the saved file
        // checked at the end.
        JumpBean jump = new Gson().fromJson("{\"jump_type\":1,\"jump_value\":\"10001\"}", JumpBean.class);
        JumpHelper.jump(jump, "", RuntimeEnvironment.getApplication());
        // The jump is fired from the application context, so the started intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GoodsDetailNewActivity activity = Robolectric.buildActivity(GoodsDetailNewActivity.class, intent).setup().get();
        TestServer.idle();

        assertEquals("秋冬加厚高领毛衣女宽松针织打底衫", text(activity, R.id.tv_goods_detail_title));
        assertEquals("¥99", text(activity, R.id.tv_goods_detail_price));
        assertEquals("Was ¥129", text(activity, R.id.tv_goods_detail_original_price));
        assertEquals("Coupon ¥30", text(activity, R.id.tv_goods_detail_coupon));
        assertEquals("8039 sold", text(activity, R.id.tv_goods_detail_sell_num));
        // Four children under the picture base layout are the detail pictures for goods 10001.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.linear_goods_detail_pic_base)).getChildCount());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_goods_detail_pic);
        ViewGroup dots = (ViewGroup) activity.findViewById(R.id.linear_goods_detail_pic_dot);
        // The carousel has one page per image and one dot per page, so both counts are 5.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        // The selected dot is 15dp wide and the others are 5dp. At start, dot 0 is wide; after
        // setCurrentItem(2), dot 0 shrinks to 5dp and dot 2 grows to 15dp.
        assertEquals(DensityUtil.dp2px(15.0), dots.getChildAt(0).getLayoutParams().width);
        pager.setCurrentItem(2);
        assertEquals(DensityUtil.dp2px(5.0), dots.getChildAt(0).getLayoutParams().width);
        assertEquals(DensityUtil.dp2px(15.0), dots.getChildAt(2).getLayoutParams().width);

        activity.findViewById(R.id.btn_goods_detail_save_pic).performClick();
        // The file is expected at image/goods_share_<id>.webp under external storage, and a
        // non-zero length shows bytes were written.
        File saved = new File(Environment.getExternalStorageDirectory(), "image/goods_share_10001.webp");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void unknownIdShowsServerMessage() throws Exception {
        // This test skips JumpHelper and builds the intent directly, putting the bean under the
        // "intentBean" extra key.
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("99999");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailNewActivity.class)
                .putExtra("intentBean", bean);
        GoodsDetailNewActivity activity = Robolectric.buildActivity(GoodsDetailNewActivity.class, intent).setup().get();
        TestServer.idle();

        // On failure, the error text shows the server's message verbatim and the scroll view
        // holding the details is GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_goods_detail_error).getVisibility());
        assertEquals("goods not found: 99999", text(activity, R.id.tv_goods_detail_error));
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_goods_detail_base).getVisibility());
    }

    /**
     * This assumes the id refers to a TextView in the activity's layout; any other view type
     * throws ClassCastException.
     */
    private static String text(GoodsDetailNewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
