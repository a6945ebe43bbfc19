/*
 * Drives the settings screen opened from the home screen. It covers the notice switch kept in
 * shared preferences, the gesture change flow, and the password and logout entries. It extends
 * WalletTestCase for its helpers that draw patterns and store them on the server.
 */
package com.zalsatro.bangbangche.activity;

import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SystemSettingActivityTest extends WalletTestCase {
    private SystemSettingActivity settings;

    @Before
    public void openSettingsFromMain() throws Exception {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_system_setting);
        settings = next(main, SystemSettingActivity.class);
    }

    @Test
    public void theNoticeSwitchIsKept() {
        assertTrue(settings.mSwitch.isChecked());
        // The switch starts checked, and one click stores notice as yes; a fresh screen reads that
        // back as unchecked, and clicking again stores an empty string, not a removed key.
        settings.mSwitch.performClick();
        assertEquals("yes", MyApplication.getInstance().getSharedPreferences("notice", ""));
        SystemSettingActivity again = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertFalse(again.mSwitch.isChecked());
        again.mSwitch.performClick();
        assertEquals("", MyApplication.getInstance().getSharedPreferences("notice", "none"));
    }

    @Test
    public void theGestureIsChangedAfterTheOldOneIsDrawn() {
        click(settings, R.id.rel_line_pwd);
        waitFor(() -> "暂未设置手势密码".equals(ShadowToast.getTextOfLatestToast()));
        // A stored pattern is each drawn dot id plus one, so 1236 matches the draw 0-1-2-5. The
        // draw 0-1-2-4 gives 1235 and is refused, and the new 6-7-8-5 is saved as 7896.
        givePattern("1236");
        click(settings, R.id.rel_line_pwd);
        ChangeLinePwdStep1Activity step1 = next(settings, ChangeLinePwdStep1Activity.class);
        draw(step1, 0, 1, 2, 4);
        waitFor(() -> "手势密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong pattern, step one stays open for another try.
        assertFalse(step1.isFinishing());
        draw(step1, 0, 1, 2, 5);
        LineLockActivity lock = next(step1, LineLockActivity.class);
        assertTrue(step1.isFinishing());
        // The new pattern must be drawn twice before the lock screen finishes and the server holds
        // it.
        draw(lock, 6, 7, 8, 5);
        draw(lock, 6, 7, 8, 5);
        waitFor(lock::isFinishing);
        assertEquals("手势密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7896", server.find("hand_passwords", "user_id", 1).get("hand_password").getAsString());
    }

    @Test
    public void theLoginPasswordOpensAndLoggingOutReturnsToLogin() {
        click(settings, R.id.rel_change_pwd);
        assertEquals(ChangePwdActivity.class.getName(), nextIntent(settings).getComponent().getClassName());
        click(settings, R.id.tv_logout);
        // Logout asks first; only after 确定 is the saved user cleared, LoginActivity started and
        // the settings screen finished.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        next(settings, LoginActivity.class);
        assertNull(MyApplication.getInstance().getUserInfo());
        assertTrue(settings.isFinishing());
    }
}
