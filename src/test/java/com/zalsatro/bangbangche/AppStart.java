/*
 * Starts a StubServer, points HttpUtils at the port it reports, and builds each reached activity
 * under Robolectric. For each activity it prints the shown texts, then runs the main looper until
 * that activity starts another. The walk ends when a screen starts nothing within three seconds,
 * and the finally block stops the server either way.
 */
package com.zalsatro.bangbangche;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test; run with -Dtest=AppStart): starts the server's stand-in, launches
 * SplashActivity under Robolectric and prints each screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0);
        server.start(5000, true);
        // Uses the port the server reports after starting, so the app's requests reach this
        // server.
        HttpUtils.getInstance().Url = "http://localhost:" + server.getListeningPort();
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            while (screen != null) {
                print(screen);
                Intent intent = null;
                long end = System.currentTimeMillis() + 3000;
                // Idles the main looper so posted work runs, then checks whether the screen
                // started another one. It polls every 20 ms until the three-second deadline.
                while (intent == null && System.currentTimeMillis() < end) {
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    intent = shadowOf(screen).getNextStartedActivity();
                    Thread.sleep(20);
                }
                // The next screen is built from the intent's component class together with the
                // intent itself, so it receives the same extras.
                screen = intent == null ? null : Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and everything beneath them are skipped, so only what the screen shows is
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so empty input fields still print what they
            // ask for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
