/*
 * Checks logout from the settings screen, reached through the personal tab of the index activity
 * while logged in as user 1001. After logout the settings screen finishes, the login state is
 * cleared and every saved OrderBean row is gone. Once resumed, the personal tab shows its log-in
 * prompt again.
 */
package com.fensato.shoppingguide.page.personal.setting;

import android.content.Intent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.page.index.personal.IndexPersonalCenterFragmentTest;
import com.fensato.shoppingguide.page.point.bean.OrderBean;
import com.fensato.shoppingguide.util.common.AppInstallUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSettingNewActivityTest {

    @Test
    public void logoutLogsTheAppOutAndDropsTheDevicesOrders() throws Exception {
        ActivityController<IndexActivity> controller = IndexPersonalCenterFragmentTest.openPersonalTab("1001");
        IndexActivity index = controller.get();
        // Stores one blank order so the test can see the logout empty the table.
        new OrderBean().save();
        index.findViewById(R.id.linear_personal_to_setting).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        UserSettingNewActivity setting = Robolectric.buildActivity(UserSettingNewActivity.class, intent).setup().get();

        // Pauses the index first, as it would be while behind the settings screen, so the later
        // resume is what refreshes the personal tab.
        controller.pause();
        setting.findViewById(R.id.btn_user_setting_logout).performClick();
        assertTrue(setting.isFinishing());
        assertFalse(AppInstallUtil.isLoggedIn(setting));
        assertTrue(DataSupport.findAll(OrderBean.class).isEmpty());

        controller.resume();
        TestServer.idle();
        assertEquals("Log in / Sign up",
                ((TextView) index.findViewById(R.id.tv_personal_login_register)).getText().toString());
    }
}
