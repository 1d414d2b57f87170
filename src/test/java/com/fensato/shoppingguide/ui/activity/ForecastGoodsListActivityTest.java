/*
 * Drives the forecast goods screen end to end. A type-3 jump with value AdvanceList goes through
 * JumpHelper, and the intent it starts is caught from the Robolectric application shadow. That
 * intent is used to build and set up the activity, and the title and list rows are then checked.
 * TestServer.start runs before the jump, and TestServer.idle runs between setup and the
 * assertions, so the list is read only after idle returns.
 */
package com.fensato.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForecastGoodsListActivityTest {

    @Test
    public void showsUpcomingGoodsSoonestFirst() throws Exception {
        TestServer.start();
        JumpHelper.jump(new Gson().fromJson("{\"jump_type\":3,\"jump_value\":\"AdvanceList\",\"jump_title\":\"Tomorrow\"}",
                JumpBean.class), "", RuntimeEnvironment.getApplication());
        // getNextStartedActivity returns the intent JumpHelper started, so the activity is built
        // from exactly what the jump produced rather than from a hand-made intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(20004, intent.getIntExtra("intent_type", 0));
        ForecastGoodsListActivity activity = Robolectric.buildActivity(ForecastGoodsListActivity.class, intent).setup().get();
        TestServer.idle();

        assertEquals("Tomorrow", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Six rows: five goods and, at position 5, a TextView reading That's all.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("五常大米新米稻花香10斤装", name(list, 0));
        assertEquals("抽纸原木纸巾家用整箱24包", name(list, 4));
        assertEquals("That's all", ((TextView) list.getChildAt(5)).getText().toString());
    }

    /**
     * getChildAt takes a child index, not an adapter position, so this equals the position only
     * while every row is laid out and the list is unscrolled; the test's reading of child 5 relies
     * on that.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_item_norm_goods_name)).getText().toString();
    }
}
