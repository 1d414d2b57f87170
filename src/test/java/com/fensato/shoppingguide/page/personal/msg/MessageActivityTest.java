/*
 * Robolectric tests of the message list: paging with a footer, opening a message by its type, and
 * network errors on the first load and on loading more. setUp starts the test server. login saves
 * a logged-in User_Info with the given uid; the tests call it before building the activity or
 * before a retry, and expect different results for each user.
 */
package com.fensato.shoppingguide.page.personal.msg;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.model.db.User_Info;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Static, so it can run before any activity exists.
     */
    static void login(String uid) {
        User_Info user = new User_Info();
        user.setU_id(uid);
        user.setLogin(true);
        user.save();
    }

    /**
     * The child must be a TextView, as the footer is.
     */
    private static String text(RecyclerView list, int child) {
        return ((TextView) list.getChildAt(child)).getText().toString();
    }

    // Drags the list up as far as it goes and lets go.
    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // The first 100px move starts the drag, and the move to y = -100000 carries the list past
        // its end before the up event releases it.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -100000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -100000, 0));
        TestServer.idle();
    }

    @Test
    public void listsPagesOfMessagesAndOpensOne() throws Exception {
        login("1001");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestServer.idle();
        RecyclerView list = activity.getRecyclerView();

        // The first page holds 20 messages, with the footer at child 20.
        assertEquals(21, list.getChildCount());
        assertEquals("Order shipped",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_item_title)).getText().toString());
        assertEquals("Pull up for more", text(list, 20));

        // The second pull adds 3 messages for 23, and the footer at child 23 still offers more.
        scrollToEnd(list);
        assertEquals(24, list.getChildCount());
        assertEquals("Pull up for more", text(list, 23));

        // A third pull brings nothing: the count stays 24 and the footer says no more.
        scrollToEnd(list);
        assertEquals(24, list.getChildCount());
        assertEquals("No more messages", text(list, 23));

        // A message opens MsgDetailActivity with its id "5001" under intent_param. Message 1 opens
        // DdqActivity instead, so the target depends on the message.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra("intent_param"));

        list.getChildAt(1).performClick();
        assertEquals("com.fensato.shoppingguide.page.ddq.DdqActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void netErrorsShowTheErrorViewOrLeaveTheFooterReadyForAnotherTry() throws Exception {
        login("1001");
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestServer.idle();
        // With the failing address, the first load shows the error view.
        assertEquals(View.VISIBLE, activity.getErrorView().getVisibility());

        TestServer.start();
        // After TestServer.start() is called again, the retry is expected to load the first page.
        activity.getRetryButton().performClick();
        TestServer.idle();
        RecyclerView list = activity.getRecyclerView();
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        scrollToEnd(list);
        // A failed load leaves the footer offering more, so a later pull can try again.
        assertEquals("Pull up for more", text(list, 20));

        TestServer.start();
        scrollToEnd(list);
        // That later pull, with the server started again, adds the 3 messages for 24 children.
        assertEquals(24, list.getChildCount());
    }

    @Test
    public void errorViewRetryReloads() throws Exception {
        // Built before any user logs in, and the first load is expected to show the error view.
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestServer.idle();
        assertEquals(View.VISIBLE, activity.getErrorView().getVisibility());

        // After logging in as 1003, the retry hides the error view and shows only the "No
        // messages" row.
        login("1003");
        activity.getRetryButton().performClick();
        TestServer.idle();

        assertEquals(View.GONE, activity.getErrorView().getVisibility());
        assertEquals(1, activity.getRecyclerView().getChildCount());
        assertEquals("No messages", text(activity.getRecyclerView(), 0));
    }
}
