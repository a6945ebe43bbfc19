/*
 * Exercises the gesture lock, whose pattern points are drawn by cell index 0 to 8 and stored on
 * the server as digits one higher. Setting a pattern needs at least four points, drawn twice the
 * same way. Once stored, the lock is restarted in entry mode with the wallet as its target. Wrong
 * entries count down across a recreated lock, and the fifth logs the user out.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;

import com.zalsatro.bangbangche.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LineLockActivityTest extends WalletTestCase {

    @Test
    public void aPatternIsSetTwiceThenEnteredToReachTheWallet() throws Exception {
        LineLockActivity lock = openLock();
        assertEquals("请滑动设置手势密码", lock.tvTitle.getText().toString());
        // Three points are refused, and four are the fewest accepted here.
        draw(lock, 0, 1, 2);
        assertEquals("密码长度必须大于4位", ShadowToast.getTextOfLatestToast());
        draw(lock, 0, 4, 8, 5);
        assertEquals("请再次设置手势密码", lock.tvTitle.getText().toString());
        // A second drawing that differs only in its last point is refused, and nothing is stored.
        draw(lock, 0, 4, 8, 7);
        assertEquals("两次密码设置不一样", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("hand_passwords").size());

        draw(lock, 0, 4, 8, 5);
        draw(lock, 0, 4, 8, 5);
        Intent enter = nextIntent(lock);
        // Cells 0, 4, 8 and 5 are stored as 1596, each index plus one.
        assertEquals("1596", server.find("hand_passwords", "user_id", 1).get("hand_password").getAsString());
        assertEquals(2, enter.getIntExtra("mode", 0));
        assertEquals("wallet", enter.getStringExtra("activity"));
        assertTrue(lock.isFinishing());

        // The lock is rebuilt from the intent it started, mode 2, to enter the stored pattern, and
        // a match opens the wallet.
        lock = Robolectric.buildActivity(LineLockActivity.class, enter).setup().get();
        draw(lock, 0, 4, 8, 5);
        next(lock, MyWalletActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void theFifthWrongPatternLogsOutEvenAfterTheLockIsReopened() throws Exception {
        // Cells 3, 4, 5 and 8 give 4569, which never matches the stored 1236.
        givePattern("1236");
        LineLockActivity lock = openLock();
        assertEquals("请滑动输入手势密码", lock.tvTitle.getText().toString());
        // Four wrong tries show 4, 3, 2 and 1 chances left. Before the third try the lock is
        // finished and rebuilt from the same intent, so the count has to survive recreation.
        for (int left = 4; left > 0; left--) {
            if (left == 2) {
                lock.finish();
                lock = Robolectric.buildActivity(LineLockActivity.class, lock.getIntent()).setup().get();
            }
            draw(lock, 3, 4, 5, 8);
            final String toast = "密码错误，还剩" + left + "次机会";
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        draw(lock, 3, 4, 5, 8);
        next(lock, LoginActivity.class);
        assertNull(MyApplication.getInstance().getUserInfo());
        assertTrue(lock.isFinishing());
    }
}
