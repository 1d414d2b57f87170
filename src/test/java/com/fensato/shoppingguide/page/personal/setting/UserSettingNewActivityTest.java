package com.fensato.shoppingguide.page.personal.setting;

import android.content.Intent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.page.index.personal.IndexPersonalCenterFragmentTest;
import com.fensato.shoppingguide.util.common.AppInstallUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSettingNewActivityTest {

    @Test
    public void logoutLogsTheAppOut() throws Exception {
        IndexActivity index = IndexPersonalCenterFragmentTest.openPersonalTab("1001");
        index.findViewById(R.id.linear_personal_to_setting).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        UserSettingNewActivity setting = Robolectric.buildActivity(UserSettingNewActivity.class, intent).setup().get();

        setting.findViewById(R.id.btn_user_setting_logout).performClick();
        assertTrue(setting.isFinishing());
        assertFalse(AppInstallUtil.isLoggedIn(setting));

        index.findViewById(R.id.tv_index_tab_home).performClick();
        index.findViewById(R.id.tv_index_tab_personal).performClick();
        TestServer.idle();
        assertEquals("Log in / Sign up",
                ((TextView) index.findViewById(R.id.tv_personal_login_register)).getText().toString());
    }
}
