/*
 * Checks the login screen. A dealer salesperson's correct phone and password open the dealer home
 * and save user info whose token the server maps to user 2. Empty fields, a malformed phone or a
 * wrong password leave the screen open.
 */
package com.zalsatro.bangbangche.activity;

import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {
    private LoginActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void goodInputReachesTheHomeWithTheIssuedToken() {
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        next(login, DealerSalesActivity.class);
        LoginEntity.DataBean user = MyApplication.getInstance().getUserInfo();
        assertEquals("dealer_sales", user.getUser_role());
        // The token saved in the app's user info is one the server issued for user 2.
        assertEquals(Integer.valueOf(2), server.userIdOf(user.getToken()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEmptyFieldOrABadPhoneSendsNothing() {
        // Only the phone is filled, so the empty-password message is the one shown.
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A seven-digit phone is refused even with a password present, and no screen is started.
        type(login, R.id.et_phone, "1380000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongPasswordStaysOnLogin() {
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        // This refusal only comes after the request, unlike the checks above, so the test waits
        // for its toast; no user info is saved.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MyApplication.getInstance().getUserInfo());
        assertFalse(login.isFinishing());
    }
}
