/*
 * Checks that the start screen opens on the home tab and that clicking the personal tab switches
 * to it, moving the selected state from home to personal.
 */
package com.fensato.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dataoke.shoppingguide.app1167212.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void startsOnHomeTabAndSwitchesTabs() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();

        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());
        assertTrue(activity.findViewById(R.id.tv_index_tab_home).isSelected());

        // performClick on the tab's TextView is enough to change getCurrentTab() and the selected
        // flags at once, without any server round trip.
        activity.findViewById(R.id.tv_index_tab_personal).performClick();

        assertEquals(IndexActivity.TAB_PERSONAL, activity.getCurrentTab());
        assertTrue(activity.findViewById(R.id.tv_index_tab_personal).isSelected());
        assertFalse(activity.findViewById(R.id.tv_index_tab_home).isSelected());
    }
}
