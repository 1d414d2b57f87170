/*
 * Tests the favourites tab of the start screen against the test server. A user is "logged in" by
 * writing a single User_Info row to the LitePal store before the tab opens, and the uid picks
 * which favourites the server returns. The tests cover the logged-out redirect to login, an
 * unknown user's error and retry, listing with off-sale rows and their count, pull-to-refresh,
 * manage mode deletion, and how the select-all and select-invalid boxes follow row selection. Rows
 * are compared as strings of 'x' and '-', one character per row.
 */
package com.fensato.shoppingguide.page.index.favorite;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.model.db.User_Info;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    /**
     * Set by openCollectTab; the tests read started intents from it.
     */
    private IndexActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
    }

    // Stores the user as UserLoginActivity does.
    private static void login(String uid) {
        // Deleting every row first keeps exactly one stored user, so switching uid mid-test
        // changes who the next load is for.
        DataSupport.deleteAll(User_Info.class);
        User_Info user = new User_Info();
        user.setU_id(uid);
        user.setLogin(true);
        user.save();
    }

    /**
     * setup() then the tab click, then idle(), so the returned fragment has finished its first
     * load.
     */
    private IndexCollectFragment openCollectTab() throws InterruptedException {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        TestServer.idle();
        // The tab is found by the same "index_tab_" plus tab id tag IndexActivity uses.
        return (IndexCollectFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_" + IndexActivity.TAB_COLLECT);
    }

    /**
     * Sends DOWN, a MOVE at the midpoint, then UP, all with the same timestamp. With fromY equal
     * to toY this is a tap; with a large difference it is a downward drag.
     */
    private static void touch(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /**
     * row is a child index among laid-out views, not an adapter position.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_item_norm_goods_name)).getText().toString();
    }

    /**
     * A row counts as off-sale when its invalid tag is VISIBLE.
     */
    private static boolean offSale(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.tv_item_collect_invalid).getVisibility() == View.VISIBLE;
    }

    /**
     * For 6 rows with rows 1 and 4 checked, this returns "-x--x-".
     */
    private static String checkedRows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((CheckBox) list.getChildAt(i).findViewById(R.id.checkbox_item_collect)).isChecked() ? 'x' : '-');
        }
        return rows.toString();
    }

    @Test
    public void loggedOutUserSeesNotLoginBlockWhoseButtonOpensLogin() throws Exception {
        IndexCollectFragment tab = openCollectTab();
        // With no stored user, opening the tab starts UserLoginActivity at once and shows the
        // not-login block in place of the manage controls.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, tab.getNotLoginLayout().getVisibility());
        assertEquals(View.GONE, tab.getCollectManageLayout().getVisibility());

        // btn_to_login is read as a field of the fragment.
        View button = tab.btn_to_login;
        // A real tap goes through the not-login layout at 5 px inside the button's top-left
        // corner, and the main looper is idled so the click runs.
        touch(tab.getNotLoginLayout(), button.getLeft() + 5, button.getTop() + 5, button.getTop() + 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Leaving and re-entering the tab does not start the login screen a second time.
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        TestServer.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void listsFavouritesCountsInvalidRetriesAndRefreshes() throws Exception {
        login("1999"); // a user the server does not know
        // uid 1999 is unknown to the server, so the first load shows the error block, and no login
        // screen is started because a user is stored.
        IndexCollectFragment tab = openCollectTab();
        assertEquals(View.VISIBLE, tab.getErrorReloadLayout().getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        login("1001");
        tab.getErrorReloadButton().performClick();
        // The loading view shows as soon as reload is clicked, before idle() lets the request
        // complete.
        assertEquals(View.VISIBLE, tab.getLoadingLayout().getVisibility());
        TestServer.idle();
        assertEquals(View.GONE, tab.getLoadingLayout().getVisibility());
        assertEquals(View.GONE, tab.getErrorReloadLayout().getVisibility());
        RecyclerView list = tab.getGoodsListView();
        // User 1001 has 6 favourites. Rows 1 and 4 are off-sale, so the invalid count reads "2".
        assertEquals(6, list.getChildCount());
        assertEquals("高腰直筒牛仔裤女显瘦九分裤", title(list, 0));
        assertEquals("复古针织开衫女秋季外搭", title(list, 1));
        assertFalse(offSale(list, 0));
        assertTrue(offSale(list, 1));
        assertTrue(offSale(list, 4));
        assertEquals("2", tab.getInvalidNumText().getText().toString());

        login("1003");
        // A drag from y 10 to 1000 on the swipe layout triggers a refresh for the newly stored
        // user 1003.
        touch(tab.getSwipeLayout(), 10, 10, 1000);
        TestServer.idle();
        assertFalse(tab.getSwipeLayout().isRefreshing());
        // User 1003 has no favourites: the list is empty and the invalid count is hidden instead
        // of showing 0.
        assertEquals(0, list.getChildCount());
        assertEquals(View.GONE, tab.getInvalidNumText().getVisibility());
    }

    @Test
    public void manageModeDeletesSelectedFavourites() throws Exception {
        login("1002");
        IndexCollectFragment tab = openCollectTab();
        RecyclerView list = tab.getGoodsListView();
        // User 1002 has 4 favourites, already loaded because openCollectTab idles.
        assertEquals(4, list.getChildCount());

        // Entering manage mode relabels the control "Done" and shows the delete and select-all
        // bars.
        tab.getCollectManageLayout().performClick();
        assertEquals("Done", tab.getCollectManageText().getText().toString());
        assertEquals(View.VISIBLE, tab.getCollectDeleteLayout().getVisibility());
        assertEquals(View.VISIBLE, tab.getAllBaseLayout().getVisibility());
        // Deleting with nothing selected changes nothing; 4 rows remain.
        tab.getCollectDeleteLayout().performClick();
        TestServer.idle();
        assertEquals(4, list.getChildCount());

        // For user 1002, only row 1 is off-sale, so select-invalid checks just that row: "-x--".
        tab.getInvalidBaseLayout().performClick();
        assertEquals("-x--", checkedRows(list));
        tab.getCollectDeleteLayout().performClick();
        TestServer.idle();
        // After the delete, the total shows 3 and the invalid count is hidden because none remain.
        assertEquals(3, list.getChildCount());
        assertEquals("3", tab.getCollectAllNumText().getText().toString());
        assertEquals(View.GONE, tab.getInvalidNumText().getVisibility());

        // In manage mode, clicking a row toggles its checkbox instead of opening the goods.
        list.getChildAt(0).performClick();
        tab.getCollectDeleteLayout().performClick();
        TestServer.idle();
        assertEquals(2, list.getChildCount());
        // With rows 0 and 1 of the original four gone, the former third row is now first.
        assertEquals("加厚珊瑚绒毛毯午睡盖毯", title(list, 0));

        // Leaving manage mode restores "Manage" and hides the delete bar and every row checkbox.
        tab.getCollectManageLayout().performClick();
        assertEquals("Manage", tab.getCollectManageText().getText().toString());
        assertEquals(View.GONE, tab.getCollectDeleteLayout().getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.checkbox_item_collect).getVisibility());
    }

    @Test
    public void selectAllAndSelectInvalidFollowTheSelection() throws Exception {
        login("1001");
        IndexCollectFragment tab = openCollectTab();
        RecyclerView list = tab.getGoodsListView();
        tab.getCollectManageLayout().performClick();
        // In manage mode the bars show the total (6) and the invalid count (2) for user 1001.
        assertEquals("6", tab.getCollectAllNumText().getText().toString());
        assertEquals("2", tab.getInvalidNumText().getText().toString());

        tab.getAllBaseLayout().performClick();
        // Select-all checks every row, and since that includes both off-sale rows, the invalid box
        // is checked too.
        assertEquals("xxxxxx", checkedRows(list));
        assertTrue(tab.getCollectAllCheckBox().isChecked());
        assertTrue(tab.getInvalidCheckBox().isChecked());

        // Rows 1 and 4 go from "xxxxxx" to "x-xx-x", and select-all turns off because not every
        // row is checked.
        tab.getInvalidBaseLayout().performClick(); // unselects the invalid ones
        assertEquals("x-xx-x", checkedRows(list));
        assertFalse(tab.getCollectAllCheckBox().isChecked());
        assertFalse(tab.getInvalidCheckBox().isChecked());

        // With no off-sale row checked, the same click checks only those rows and clears the
        // others, giving "-x--x-".
        tab.getInvalidBaseLayout().performClick(); // selects just the invalid ones
        assertEquals("-x--x-", checkedRows(list));
        assertTrue(tab.getInvalidCheckBox().isChecked());

        // Toggling rows 0, 2, 3 and 5 on makes every row checked, which checks select-all again.
        for (int row : new int[]{0, 2, 3, 5}) {
            list.getChildAt(row).performClick();
        }
        assertTrue(tab.getCollectAllCheckBox().isChecked());
        // Unchecking row 4, an off-sale row, clears both select-all and the invalid box.
        list.getChildAt(4).performClick();
        assertFalse(tab.getCollectAllCheckBox().isChecked());
        assertFalse(tab.getInvalidCheckBox().isChecked());

        // The first click checks every row and the second clears them all; the total stays 6 since
        // nothing is deleted.
        tab.getAllBaseLayout().performClick();
        tab.getAllBaseLayout().performClick();
        assertEquals("------", checkedRows(list));
        assertEquals("6", tab.getCollectAllNumText().getText().toString());
    }
}
