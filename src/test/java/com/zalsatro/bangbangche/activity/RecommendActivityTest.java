/*
 * Checks the recommend screen opened from the home screen. A user with a register code sees the
 * code and can share a register link through a chooser titled with the platform picked in a
 * dialog. The test for mobile 13800000004 instead gets a toast, and no activity starts.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RecommendActivityTest extends AppTestCase {

    /**
     * Logs the mobile in before MainActivity is built, so the home screen belongs to that user;
     * the recommend screen is the activity the home starts on the tap.
     */
    private RecommendActivity open(String mobile) throws Exception {
        login(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_recommend);
        return next(main, RecommendActivity.class);
    }

    @Test
    public void theRegisterLinkIsSharedToThePickedPlatform() throws Exception {
        RecommendActivity recommend = open("13800000001");
        assertEquals("ZS0001", ((TextView) recommend.findViewById(R.id.tv_code)).getText().toString());
        click(recommend, R.id.tv_recommend);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信"));
        Intent chooser = nextIntent(recommend);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("微信", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("帮帮车", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is 加入帮帮车, a space, then the register page under HttpUtils' base Url with the
        // user's code; for example, code ZS0001 ends in /article/register?code=ZS0001.
        assertEquals("加入帮帮车 " + HttpUtils.getInstance().Url + "/article/register?code=ZS0001", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutARegisterLinkNothingIsShared() throws Exception {
        RecommendActivity recommend = open("13800000004");
        click(recommend, R.id.tv_recommend);
        assertEquals("没有获取到推荐链接", ShadowToast.getTextOfLatestToast());
        // Only the toast may follow the click; neither a chooser nor any other activity is
        // started.
        assertNull(shadowOf(recommend).getNextStartedActivity());
    }
}
