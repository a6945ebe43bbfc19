/*
 * Checks signing up to events from the home under Robolectric. open() taps an event title and
 * expects the event screen with that title and a given button label. joins() counts the matching
 * sign-up records kept by server. One test signs up and then finds the button shown as 已报名 with no
 * listener. Another test signs a broker up once and sees an ended event refuse with a toast and
 * leave no record.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;

import com.google.gson.JsonElement;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BaoMingActivityTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void openTheHome() throws Exception {
        login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the event's row of the home, once the button says whether the user may sign up. */
    private BaoMingActivity open(String title, String button) {
        tap(shown(main, title));
        BaoMingActivity event = next(main, BaoMingActivity.class);
        // The event title is found through its 活动标题: prefix, and the button label shows whether
        // the screen offers sign-up or shows it as done.
        assertNotNull(findText(event.getWindow().getDecorView(), "活动标题:" + title));
        shown(event, button);
        return event;
    }

    /** The user's sign-ups to the event, as the stand-in keeps them. */
    private int joins(int eventId) {
        int joins = 0;
        for (JsonElement e : server.list("event_joins")) {
            // A record counts only if both the user id is 1 and the event id matches, e.g. one
            // sign-up to event 3 gives joins(3) == 1 and joins(4) == 0.
            joins += e.getAsJsonObject().get("user_id").getAsInt() == 1 && e.getAsJsonObject().get("event_id").getAsInt() == eventId ? 1 : 0;
        }
        return joins;
    }

    @Test
    public void signingUpInsideTheWindowShowsTheSuccessPageThenSignedUp() {
        BaoMingActivity event = open("周末试驾会", "立即报名");
        click(event, R.id.tv_sub);
        BaoMingSuccessActivity success = next(event, BaoMingSuccessActivity.class);
        assertTrue(event.isFinishing());
        assertEquals(1, joins(3));
        click(success, R.id.tv_finish);
        assertTrue(success.isFinishing());

        event = open("周末试驾会", "已报名");
        // Once the user has signed up, the button has no click listener at all, so it cannot send
        // a second sign-up.
        assertFalse(event.findViewById(R.id.tv_sub).hasOnClickListeners());
    }

    @Test
    public void aBrokerSignsUpOnceAndAnEndedEventRefuses() {
        BaoMingActivity broker = open("帮帮经纪人招募", "立即报名");
        click(broker, R.id.tv_sub);
        next(broker, BaoMingSuccessActivity.class);
        assertEquals(1, joins(2));
        open("帮帮经纪人招募", "已报名");

        // The ended event still shows 立即报名. The refusal happens only on click, and it leaves the
        // screen open and stores no record.
        BaoMingActivity ended = open("春节购车节", "立即报名");
        click(ended, R.id.tv_sub);
        assertEquals("报名已结束", ShadowToast.getTextOfLatestToast());
        assertFalse(ended.isFinishing());
        assertEquals(0, joins(4));
    }
}
