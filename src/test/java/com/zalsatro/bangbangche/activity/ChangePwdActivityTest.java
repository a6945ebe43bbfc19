/*
 * Checks changing a password by SMS code from two entries: the logged-in settings screen and the
 * login screen's forgot-password link. Both entries go through ChangePwdActivity, which validates
 * the form and moves on to the code step, with a type extra of 2 from settings and 1 from the
 * login screen. The first test reads the code that server stored for the mobile. It proves a wrong
 * code leaves the stored password unchanged, then logs in again with the new password.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;

import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.netsales.NetSalesSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ChangePwdActivityTest extends AppTestCase {

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneSetsTheNewPassword() throws Exception {
        login("13800000003");
        NetSalesSettingActivity settings = Robolectric.buildActivity(NetSalesSettingActivity.class).setup().get();
        click(settings, R.id.rel_change_pwd);
        ChangePwdActivity change = next(settings, ChangePwdActivity.class);
        type(change, R.id.et_pwd, "654321");
        type(change, R.id.et_pwd_again, "654321");
        click(change, R.id.tv_next);
        MsgCodeResultActivity result = next(change, MsgCodeResultActivity.class);
        assertEquals(2, result.getIntent().getIntExtra("type", 0));
        // The code record appears asynchronously, so the test waits until server has one for the
        // mobile before reading it.
        waitFor(() -> server.find("sms_codes", "mobile", "13800000003") != null);
        String code = server.find("sms_codes", "mobile", "13800000003").get("code").getAsString();

        // The wrong code always differs from the real one: it is 111111 if the real code is
        // 000000, and 000000 otherwise.
        type(result, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(result, R.id.tv_ok);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the stored password is still the old one.
        assertEquals("123456", server.find("users", "id", 3).get("password").getAsString());

        type(result, R.id.et_code, code);
        click(result, R.id.tv_ok);
        // A correct code ends the session: the login screen opens and the app holds no user info.
        LoginActivity login = next(result, LoginActivity.class);
        assertNull(MyApplication.getInstance().getUserInfo());
        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        // Only the new password is tried, and it must lead to the net-sales home.
        next(login, NetSalesActivity.class);
    }

    @Test
    public void theLoginScreenLinkAsksForTheMobileToo() {
        // No login is done here, and the login screen is built directly.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ChangePwdActivity forget = next(login, ChangePwdActivity.class);
        type(forget, R.id.et_pwd, "654321");
        type(forget, R.id.et_pwd_again, "654321");
        click(forget, R.id.tv_next);
        // The mobile is checked before the passwords, so matching passwords with no mobile still
        // get the mobile error.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_mobile, "13800000001");
        // With the mobile now valid, the mismatch message is the next one to show.
        type(forget, R.id.et_pwd_again, "654320");
        click(forget, R.id.tv_next);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_pwd_again, "654321");
        click(forget, R.id.tv_next);
        // nextIntent reads the intent of the started screen, which carries type 1 and the typed
        // mobile and password on to the code step.
        Intent intent = nextIntent(forget);
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("13800000001", intent.getStringExtra("mobile"));
        assertEquals("654321", intent.getStringExtra("pwd"));
    }
}
