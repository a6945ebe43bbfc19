package com.zalsatro.bangbangche.activity;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.R;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the wallet's tests: the gesture pattern and the way into the wallet. */
abstract class WalletTestCase extends AppTestCase {

    /** Draws the pattern through the dots (ids 0 to 8) on the screen's lock view. */
    static void draw(Activity screen, int... dots) {
        View lock = screen.findViewById(R.id.pattern_lock_view);
        // All events share one time; only their order and points matter to the lock view.
        long t = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            // Centre of the dot's cell: id 5 is column 2, row 1, so x = 2.5 * width / 3 and y =
            // 1.5 * height / 3.
            x = (dots[i] % 3 + 0.5f) * lock.getWidth() / 3;
            y = (dots[i] / 3 + 0.5f) * lock.getHeight() / 3;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The pattern is reported only on the lift; without ACTION_UP nothing is checked.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the lock posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the app user (logged in) the stored pattern, as LineLockActivity sends it. */
    void givePattern(String handPassword) {
        JsonObject stored = new JsonObject();
        // User 1 is the one the mobile 13800000001 logs in.
        stored.addProperty("user_id", 1);
        stored.addProperty("hand_password", handPassword);
        server.list("hand_passwords").add(stored);
    }

    /** Logs the app user in and opens the gesture lock from the home's 我的钱包. */
    LineLockActivity openLock() throws Exception {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_my_wallet);
        return next(main, LineLockActivity.class);
    }

    /** Opens the wallet through the lock with the pattern 0-1-2-5. */
    MyWalletActivity openWallet() throws Exception {
        // "1236" is the stored form of the ids 0-1-2-5, each plus one.
        givePattern("1236");
        LineLockActivity lock = openLock();
        draw(lock, 0, 1, 2, 5);
        MyWalletActivity wallet = next(lock, MyWalletActivity.class);
        // A filled balance shows the wallet's data has loaded.
        waitFor(() -> wallet.tvBalance.getText().length() > 0);
        return wallet;
    }
}
