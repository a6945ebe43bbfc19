package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesMsgActivity;
import com.zalsatro.bangbangche.activity.netsales.NetSalesMsgActivity;
import com.zalsatro.bangbangche.appmanager.AppManager;
import com.zalsatro.bangbangche.fragment.MsgArticleFrg;
import com.zalsatro.bangbangche.fragment.MsgNoticeFrg;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MsgCenterActivityTest extends AppTestCase {

    /** The title of each row of the tab's list. */
    private static List<String> titles(FragmentActivity screen, Class<?> tab) {
        RecyclerView list = fragment(screen, tab).getView().findViewById(R.id.list_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(bind(list, i), R.id.tv_title));
        }
        return titles;
    }

    @Test
    public void theUsersMessageCenterListsNoticesAndArticles() throws Exception {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_msg_center);
        MsgCenterActivity center = next(main, MsgCenterActivity.class);
        waitFor(() -> titles(center, MsgNoticeFrg.class).equals(Arrays.asList("积分到账", "系统通知")));
        assertEquals("推荐奖励50积分券已存入您的钱包。", text(row(center, MsgNoticeFrg.class, 0), R.id.tv_content));

        clickText(center.getWindow().getDecorView(), "文章消息");
        waitFor(() -> titles(center, MsgArticleFrg.class).equals(Arrays.asList("购车指南：如何挑选家用车", "帮帮车积分规则")));
        row(center, MsgArticleFrg.class, 0).performClick();
        Intent page = nextIntent(center);
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("购车指南：如何挑选家用车", page.getStringExtra("title"));
        assertEquals(HttpUtils.getInstance().Url + "/article/guide_family_car", page.getStringExtra("url"));
    }

    @Test
    public void eachSellersHomeOpensTheirNotices() throws Exception {
        login("13800000002");
        DealerSalesActivity dealerHome = Robolectric.buildActivity(DealerSalesActivity.class).setup().get();
        click(dealerHome, R.id.tv_msg);
        DealerSalesMsgActivity dealerMsgs = next(dealerHome, DealerSalesMsgActivity.class);
        waitFor(() -> titles(dealerMsgs, MsgNoticeFrg.class).size() == 1);
        assertEquals("您有一笔新的经销商订单，请及时跟进。", text(row(dealerMsgs, MsgNoticeFrg.class, 0), R.id.tv_content));

        login("13800000003");
        NetSalesActivity netHome = Robolectric.buildActivity(NetSalesActivity.class).setup().get();
        click(netHome, R.id.tv_msg);
        NetSalesMsgActivity netMsgs = next(netHome, NetSalesMsgActivity.class);
        waitFor(() -> titles(netMsgs, MsgNoticeFrg.class).size() == 1);
        assertEquals("顾客吴先生的订单已分配给您，请及时联系。", text(row(netMsgs, MsgNoticeFrg.class, 0), R.id.tv_content));
    }

    @Test
    public void backReopensTheHomeOnlyWhenItIsGone() throws Exception {
        login("13800000001");
        AppManager.getAppManager().finishAllActivity();
        MsgCenterActivity alone = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        alone.onBackPressed();
        next(alone, MainActivity.class);
        assertTrue(alone.isFinishing());

        MsgCenterActivity overHome = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        overHome.findViewById(R.id.lin_title_lelft).performClick();
        assertTrue(overHome.isFinishing());
        assertNull(shadowOf(overHome).getNextStartedActivity());
    }
}
