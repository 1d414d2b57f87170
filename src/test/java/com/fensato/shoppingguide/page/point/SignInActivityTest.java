/*
 * Checks daily sign-in for a user saved straight into the local database as logged in. The first
 * screen signs in and shows 45 points, and a second screen opened later in the same test reports
 * that today's sign-in is already done.
 */
package com.fensato.shoppingguide.page.point;

import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.model.db.User_Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private static String text(SignInActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signsInOnceADay() throws Exception {
        TestServer.start();
        User_Info user = new User_Info();
        user.setU_id("1002");
        user.setLogin(true);
        user.save();

        SignInActivity first = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TestServer.idle();
        assertEquals("My points: 45", text(first, R.id.tv_sign_in_point));
        assertEquals("Signed in today", text(first, R.id.tv_sign_in_state));

        // The second screen is opened after the first with nothing reset in between, so it meets
        // the sign-in the first one made.
        SignInActivity second = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TestServer.idle();
        assertEquals("Already signed in today", text(second, R.id.tv_sign_in_state));
    }
}
