/*
 * Tests the rush-round tab of the start screen and shares two helpers with
 * IndexDdqNewListFragmentTest: openTab, which clicks the tab and finds its fragment, and text,
 * which reads a label inside one round view. The tests cover loading, then showing 10 rounds;
 * keeping indicator selection and pager position in step in both directions; picking the "Rushing"
 * round at start; and a failed first load whose reload button retries once the server is back.
 */
package com.fensato.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    /** Opens the Ddq tab of the start screen; its rounds are on their way. */
    static IndexDdqNewFragment openTab(IndexActivity activity) {
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        // IndexActivity adds each tab fragment under the tag "index_tab_" plus its tab id, so a
        // mismatch here returns null and fails the cast-free callers with a NullPointerException.
        return (IndexDdqNewFragment) activity.getSupportFragmentManager().findFragmentByTag("index_tab_" + IndexActivity.TAB_DDQ);
    }

    /**
     * round is one child of the indicator; id must name a TextView inside it.
     */
    static String text(View round, int id) {
        return ((TextView) round.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRoundsAndSwitchesPagesBothWays() throws Exception {
        TestServer.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        IndexDdqNewFragment tab = openTab(activity);
        // Loading is still visible because idle() has not yet run; after idle it is GONE.
        assertEquals(View.VISIBLE, tab.getLinearLoading().getVisibility());
        TestServer.idle();

        assertEquals(View.GONE, tab.getLinearLoading().getVisibility());
        RecyclerIndicatorView indicator = tab.getRecIndicator();
        // The rounds are ordered by time: the first (20:00) is "Ended" and the last, index 9, is
        // "Upcoming".
        assertEquals(10, indicator.getChildCount());
        assertEquals("20:00", text(indicator.getChildAt(0), R.id.tv_ddq_round_time));
        assertEquals("Ended", text(indicator.getChildAt(0), R.id.tv_ddq_round_status));
        assertEquals("Upcoming", text(indicator.getChildAt(9), R.id.tv_ddq_round_status));

        // Clicking an indicator child moves the pager to that index and selects the child.
        indicator.getChildAt(0).performClick();
        TestServer.idle();
        assertEquals(0, tab.getViewpager().getCurrentItem());
        assertTrue(indicator.getChildAt(0).isSelected());

        // Driving the pager instead of the indicator also moves the selection, so exactly one
        // round stays selected.
        tab.getViewpager().setCurrentItem(9);
        TestServer.idle();
        assertTrue(indicator.getChildAt(9).isSelected());
        assertFalse(indicator.getChildAt(0).isSelected());

        // On this tab, the back key returns to the home tab rather than leaving the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());
    }

    @Test
    public void currentRoundIsSelectedAtStart() throws Exception {
        TestServer.start();
        IndexDdqNewFragment tab = openTab(Robolectric.buildActivity(IndexActivity.class).setup().get());
        TestServer.idle();

        // At start, the pager sits on the round whose status is "Rushing", and that round's
        // indicator child is already selected.
        View current = tab.getRecIndicator().getChildAt(tab.getViewpager().getCurrentItem());
        assertEquals("Rushing", text(current, R.id.tv_ddq_round_status));
        assertTrue(current.isSelected());
    }

    @Test
    public void failedLoadShowsErrorWhoseReloadRetries() throws Exception {
        // Starting an ApiServer and stopping it leaves a URL with nothing behind it, so the first
        // load fails.
        ApiServer down = new ApiServer();
        System.setProperty("api.base.url", down.start());
        down.stop();
        IndexDdqNewFragment tab = openTab(Robolectric.buildActivity(IndexActivity.class).setup().get());
        TestServer.idle();
        assertEquals(View.VISIBLE, tab.getLinearErrorReload().getVisibility());

        // start() restores a working server before the reload, and the retry fills the indicator
        // with all 10 rounds.
        TestServer.start();
        tab.getBtnErrorReload().performClick();
        TestServer.idle();
        assertEquals(View.GONE, tab.getLinearErrorReload().getVisibility());
        assertEquals(10, tab.getRecIndicator().getChildCount());
    }
}
