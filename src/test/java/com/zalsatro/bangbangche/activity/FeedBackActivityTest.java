/*
 * Checks the feedback screen opened from the user home after logging in as 13800000001. A full
 * submission is stored on the server under user id 1 and closes the screen with a success toast,
 * while a missing title is refused before anything is sent.
 */
package com.zalsatro.bangbangche.activity;

import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FeedBackActivityTest extends AppTestCase {
    private FeedBackActivity feedBack;

    @Before
    public void openFeedBackFromMain() throws Exception {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_feed_back);
        feedBack = next(main, FeedBackActivity.class);
    }

    @Test
    public void feedbackReachesTheServer() {
        type(feedBack, R.id.et_title, "建议");
        type(feedBack, R.id.et_content, "希望增加更多车型");
        type(feedBack, R.id.et_qq, "10001");
        click(feedBack, R.id.tv_sub);
        waitFor(feedBack::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The stored names differ from the form's fields: the content goes to message and the
        // et_qq value to other.
        JsonObject stored = server.list("feedback").get(0).getAsJsonObject();
        assertEquals(1, stored.get("user_id").getAsInt());
        assertEquals("建议", stored.get("title").getAsString());
        assertEquals("希望增加更多车型", stored.get("message").getAsString());
        assertEquals("10001", stored.get("other").getAsString());
    }

    @Test
    public void anEmptyTitleIsRefused() {
        type(feedBack, R.id.et_content, "内容");
        click(feedBack, R.id.tv_sub);
        assertEquals("请输入反馈标题", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server's feedback list, and the screen stays open for correction.
        assertEquals(0, server.list("feedback").size());
        assertFalse(feedBack.isFinishing());
    }
}
