/*
 * Maps each jump type and value to the activity JumpHelper.jump starts and the extras it puts on
 * the intent. The local jump helper builds a JumpBean through Gson with a fixed title and calls
 * JumpHelper.jump with the Robolectric application. It then reads the started intent back from the
 * application shadow, where null means nothing was started.
 */
package com.fensato.shoppingguide.util.intent.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.page.brand.BrandActivity;
import com.fensato.shoppingguide.page.ddq.DdqActivity;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.page.discount.DiscountActivity;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.fensato.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.fensato.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.fensato.shoppingguide.page.rank.SnapUpNewActivity;
import com.fensato.shoppingguide.page.web.WebViewSpecialActivity;
import com.fensato.shoppingguide.page.web.WebViewTbAuthActivity;
import com.fensato.shoppingguide.ui.activity.ForecastGoodsListActivity;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JumpHelperTest {

    /**
     * Robolectric gives each test a fresh application, so intents started in one test are not seen
     * in the other.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent jump(int type, String value) {
        // Values are spliced into the JSON unescaped, so they must not contain a quote or
        // backslash; every value used here is a plain word or URL.
        JumpBean bean = new Gson().fromJson(
                "{\"jump_type\":" + type + ",\"jump_value\":\"" + value + "\",\"jump_title\":\"Title\"}", JumpBean.class);
        JumpHelper.jump(bean, "", app);
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // jump started, or null when it started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachTypeStartsItsScreenWithTheExtrasItReads() {
        Intent detail = jump(1, "10001");
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());

        Intent web = jump(2, "http://127.0.0.1/page");
        assertEquals(WebViewSpecialActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", web.getStringExtra("intent_webview_address"));
        assertEquals("Title", web.getStringExtra("intent_title"));
        assertEquals(WebViewTbAuthActivity.class.getName(), jump(4, "http://127.0.0.1/auth").getComponent().getClassName());

        // Each row pairs a type-3 value with the activity it must open; every one of them also
        // gets the jump title as intent_tag.
        Object[][] pages = {{"Brand", BrandActivity.class}, {"Discount", DiscountActivity.class}, {"Ddq", DdqActivity.class},
                {"NineGather", NineGatherGoodsListActivity.class}, {"NineGatherSnap", NineGatherSnapGoodsListActivity.class},
                {"HalfPrice", HalfFareNewActivity.class}, {"SnapUpList", SnapUpNewActivity.class},
                {"AdvanceList", ForecastGoodsListActivity.class}};
        for (Object[] page : pages) {
            Intent intent = jump(3, (String) page[0]);
            assertEquals(((Class<?>) page[1]).getName(), intent.getComponent().getClassName());
            assertEquals("Title", intent.getStringExtra("intent_tag"));
        }
        // SnapUpList and AdvanceList additionally carry an intent_type, 20002 and 20004
        // respectively.
        assertEquals(20002, jump(3, "SnapUpList").getIntExtra("intent_type", 0));
        assertEquals(20004, jump(3, "AdvanceList").getIntExtra("intent_type", 0));

        for (int type : new int[]{3, 6, 13}) {
            // Type 3 is given Nine, and types 6 and 13 are given Index. Each lands on
            // IndexActivity marked intent_tag_push_start, and the IntentDataBean keeps the
            // original jump type.
            Intent index = jump(type, type == 3 ? "Nine" : "Index");
            assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());
            assertEquals("intent_tag_push_start", index.getStringExtra("INTENT_FROM_TYPE"));
            assertEquals(type, ((IntentDataBean) index.getSerializableExtra("intentBean")).getType());
        }
    }

    @Test
    public void aNullOrUnknownJumpStartsNothing() {
        // A null bean, a type-3 page name with no screen and the unknown type 99 must each leave
        // no started activity.
        JumpHelper.jump(null, "", app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(jump(3, "NoSuchPage"));
        assertNull(jump(99, "10001"));
    }
}
