/*
 * Checks the two ways the user home opens advert pages: the advert dialog shown after the home
 * loads, and the banner pager. Each tap must start UrlActivity with the advert's title in its
 * title bar. The web view must load HttpUtils' base Url plus the advert path, which assertPage
 * verifies.
 */
package com.zalsatro.bangbangche.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.dialog.AdBannerDiaLog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    @Test
    public void theAdvertDialogAndTheBannerOpenTheAdvertsPages() throws Exception {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog appears only after loading, so the test waits for it to be the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AdBannerDiaLog);
        Dialog advert = ShadowDialog.getLatestDialog();
        tap(findText(advert.getWindow().getDecorView(), "新车特惠"));
        assertPage(main, "新车特惠", "/article/ad_new_car");
        // Closing the dialog hides it before the banner is used.
        advert.findViewById(R.id.img_close).performClick();
        assertFalse(advert.isShowing());

        ViewPager banner = (ViewPager) main.findViewById(R.id.vp_pager);
        // Two indicator points mean two banner pages, and the second is selected without
        // animation.
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.ll_point)).getChildCount());
        banner.setCurrentItem(1, false);
        waitFor(() -> banner.getScrollX() > 0);
        // Pager children are not kept in page order, so the page on screen is the child whose left
        // edge equals the current scroll.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                tap(banner.getChildAt(i));
            }
        }
        assertPage(main, "组建团队赢奖励", "/article/ad_team");
    }

    /** The page the home opened: the advert's title over its link, a page of the stand-in. */
    private static void assertPage(Activity main, String title, String path) {
        UrlActivity page = next(main, UrlActivity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_base_title)).getText().toString());
        assertEquals(HttpUtils.getInstance().Url + path, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
