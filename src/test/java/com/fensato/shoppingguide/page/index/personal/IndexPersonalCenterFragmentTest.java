/*
 * Robolectric tests of the personal tab of IndexActivity, logged out and logged in.
 * openPersonalTab starts the test server and, for a non-null uid, saves a logged-in User_Info
 * named "Lily" to the LitePal database. Only then does it build the activity, tap the personal tab
 * and idle. The private helpers read text, visibility and the class of the activity a click
 * starts, all through the activity field that each test sets first.
 */
package com.fensato.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.model.db.User_Info;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {

    /**
     * Set by each test from openPersonalTab; the helpers throw NullPointerException until it is
     * set.
     */
    private IndexActivity activity;

    /** IndexActivity on the personal tab, with user uid logged in (null: logged out). */
    public static ActivityController<IndexActivity> openPersonalTab(String uid) throws Exception {
        TestServer.start();
        // The user is saved before the activity is built, so the tab sees the logged-in state on
        // its first load.
        if (uid != null) {
            User_Info user = new User_Info();
            user.setU_id(uid);
            user.setU_nickname("Lily");
            user.setLogin(true);
            user.save();
        }
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(R.id.tv_index_tab_personal).performClick();
        TestServer.idle();
        return controller;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Removes the next started intent from the shadow's queue, so each click is checked once.
     */
    private String clickAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutOffersLoginOnly() throws Exception {
        activity = openPersonalTab(null).get();
        // Logged out: the login label shows and the points and sign-in sections are hidden. Both
        // the label and the order link lead to login.
        assertEquals("Log in / Sign up", text(R.id.tv_personal_login_register));
        assertEquals(View.GONE, visibility(R.id.linear_personal_point_info));
        assertEquals(View.GONE, visibility(R.id.relative_sign_base));
        assertEquals("com.fensato.shoppingguide.page.personal.login.UserLoginActivity",
                clickAndGetStarted(R.id.tv_personal_login_register));
        assertEquals("com.fensato.shoppingguide.page.personal.login.UserLoginActivity",
                clickAndGetStarted(R.id.linear_to_my_order));
    }

    @Test
    public void showsTheUserAndTheServersModules() throws Exception {
        activity = openPersonalTab("1001").get();
        assertEquals("Lily", text(R.id.tv_personal_login_register));
        // Points and earnings for user 1001 come from the server; this month's estimate and
        // today's estimate are both ¥2.80.
        assertEquals("120", text(R.id.tv_personal_module_point_info_num));
        assertEquals("¥2.80", text(R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("¥2.80", text(R.id.tv_personal_module_point_info_estimate_today));
        assertEquals("Sign in", text(R.id.tv_sign_remind));
        assertEquals(View.VISIBLE, visibility(R.id.linear_not_sign_remind));
        assertEquals("com.fensato.shoppingguide.page.point.SignInActivity", clickAndGetStarted(R.id.linear_personal_sign_in));

        GridView tkTools = activity.findViewById(R.id.grid_personal_center_tk_tools);
        // Three tools come from the server. The activity section is hidden, the tools section
        // shows, and tool 0 opens BrandActivity.
        assertEquals(3, tkTools.getAdapter().getCount());
        assertEquals(View.GONE, visibility(R.id.linear_personal_center_activity_base));
        assertEquals(View.VISIBLE, visibility(R.id.linear_personal_center_tools_base));
        tkTools.performItemClick(null, 0, 0);
        assertEquals("com.fensato.shoppingguide.page.brand.BrandActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity",
                clickAndGetStarted(R.id.img_personal_center_config_act));

        View title = activity.findViewById(R.id.linear_personal_title_base);
        // The title bar starts fully transparent and is fully opaque after the scroll view moves
        // 1000 pixels down.
        assertEquals(0f, title.getAlpha(), 0f);
        activity.findViewById(R.id.scroll_personal).scrollTo(0, 1000);
        assertEquals(1f, title.getAlpha(), 0f);

        // The collect link switches the activity's tab rather than starting an activity.
        activity.findViewById(R.id.linear_to_collect).performClick();
        assertEquals(IndexActivity.TAB_COLLECT, activity.getCurrentTab());
    }
}
