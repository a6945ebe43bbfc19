/*
 * Checks where the splash screen sends the user. With no saved user it goes to LoginActivity, and
 * each of the three logged-in mobiles goes to its own home: MainActivity, DealerSalesActivity or
 * NetSalesActivity.
 */
package com.zalsatro.bangbangche.activity;

import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextIntent(splash).getComponent().getClassName());
    }

    @Test
    public void aSavedUserIsSentToTheHomeOfTheRole() throws Exception {
        String[][] homes = {{"13800000001", MainActivity.class.getName()},
                {"13800000002", DealerSalesActivity.class.getName()},
                {"13800000003", NetSalesActivity.class.getName()}};
        for (String[] home : homes) {
            login(home[0]);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(home[1], nextIntent(splash).getComponent().getClassName());
            // Clears the saved user so the next splash sees only the next mobile's login.
            MyApplication.getInstance().removeUserInfo();
        }
    }
}
