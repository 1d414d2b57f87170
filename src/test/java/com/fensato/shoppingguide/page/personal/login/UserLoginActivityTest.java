/*
 * Robolectric test of phone and password login against the test server. An empty password is
 * rejected on the spot. A wrong one is rejected after the request and leaves the user logged out.
 * The right one finishes the screen, logs the user in and saves the nickname to the LitePal
 * database.
 */
package com.fensato.shoppingguide.page.personal.login;

import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.model.db.User_Info;
import com.fensato.shoppingguide.util.common.AppInstallUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void logsInWithTheRightPasswordOnly() throws Exception {
        TestServer.start();
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.edit_user_login_phone);
        EditText password = activity.findViewById(R.id.edit_user_login_password);
        TextView remind = activity.findViewById(R.id.tv_user_login_remind);

        phone.setText("13800000001");
        // No idle is needed: the missing password is caught before any request.
        activity.findViewById(R.id.btn_user_login).performClick();
        assertEquals("Enter your phone number and password", remind.getText().toString());

        password.setText("wrong");
        activity.findViewById(R.id.btn_user_login).performClick();
        TestServer.idle();
        // The server rejects the password, and the screen stays open.
        assertEquals("Wrong password", remind.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(AppInstallUtil.isLoggedIn(activity));

        password.setText("lily2019");
        activity.findViewById(R.id.btn_user_login).performClick();
        TestServer.idle();
        // Only success finishes the screen, changes the login state and saves the User_Info with
        // its nickname.
        assertTrue(activity.isFinishing());
        assertTrue(AppInstallUtil.isLoggedIn(activity));
        assertEquals("Lily", DataSupport.findFirst(User_Info.class).getU_nickname());
    }
}
