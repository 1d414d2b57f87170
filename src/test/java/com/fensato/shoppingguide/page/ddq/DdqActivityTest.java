/*
 * Drives the rush-round screen end to end in Robolectric: a jump bean with jump_type 3 and value
 * "Ddq" is routed from the start screen, and the resulting intent opens DdqActivity. Once the
 * rounds load, the test checks the indicator, the goods list of the visible page, the tap into
 * goods detail and the back button. TestServer.start() runs before anything is built, and
 * TestServer.idle() runs before each check on loaded content.
 */
package com.fensato.shoppingguide.page.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DdqActivityTest {

    @Test
    public void startedByJumpShowsRoundsAndGoodsAndGoesBack() throws Exception {
        TestServer.start();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The empty second argument and the IndexActivity as context are all the jump needs; the
        // started intent is then read back from the activity's shadow, not from the application.
        JumpHelper.jump(new Gson().fromJson("{\"jump_type\":3,\"jump_value\":\"Ddq\"}", JumpBean.class), "", index);
        Intent started = shadowOf(index).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), started.getComponent().getClassName());

        // The captured intent is reused as-is, so the activity receives whatever extras JumpHelper
        // put in.
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class, started).setup().get();
        TestServer.idle();

        assertEquals(10, activity.getRecIndicator().getChildCount());
        int current = activity.getViewpager().getCurrentItem();
        // The indicator has one child per round (10 here), and the child at the pager's current
        // index is the round the screen opened on.
        TextView status = activity.getRecIndicator().getChildAt(current).findViewById(R.id.tv_ddq_round_status);
        assertEquals("Rushing", status.getText().toString());
        DdqListFragment page = null;
        // A page is taken to be the shown one by getUserVisibleHint(); if several report true, the
        // last one in the manager's list wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                page = (DdqListFragment) fragment;
            }
        }
        assertEquals(21, page.getRecyclerGoodsList().getChildCount());
        page.getRecyclerGoodsList().getChildAt(0).performClick();
        assertEquals(GoodsDetailNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The back control is a layout with a click listener, and clicking it finishes the
        // activity.
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
