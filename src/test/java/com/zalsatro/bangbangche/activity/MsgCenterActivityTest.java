/*
 * Checks the message screens reached from each role's home. These are the user's message center
 * with notice and article tabs, and the dealer and net sales message screens that use the notice
 * tab. Helpers log in and open the center, read the row titles of a tab, and open a notice's
 * details once its content has loaded. They also follow the details' action button to the intent
 * it starts. Notices lead to the wallet lock, service orders, orders and a team invitation, and
 * back from a center started alone must reopen the home.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
        // Walks positions up to the adapter's item count, not the list's child views, so every row
        // the adapter holds is read.
        RecyclerView list = fragment(screen, tab).getView().findViewById(R.id.list_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(bind(list, i), R.id.tv_title));
        }
        return titles;
    }

    /** The message center that the user's home opens. */
    private MsgCenterActivity openCenter(String mobile) throws Exception {
        login(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_msg_center);
        return next(main, MsgCenterActivity.class);
    }

    /** Opens the notice of the row, waits for its details and returns them. */
    private static UserMsgDetailsActivity open(FragmentActivity screen, int position) {
        // A row is clicked only once the tab holds more rows than the position. The details are
        // returned only after tv_content is filled, so callers can read it at once.
        waitFor(() -> titles(screen, MsgNoticeFrg.class).size() > position);
        row(screen, MsgNoticeFrg.class, position).performClick();
        UserMsgDetailsActivity details = next(screen, UserMsgDetailsActivity.class);
        waitFor(() -> !text(details, R.id.tv_content).isEmpty());
        return details;
    }

    /** The screen that the notice's action opens. */
    private static Intent action(FragmentActivity screen, int position) {
        UserMsgDetailsActivity details = open(screen, position);
        // The action button must be visible before it is clicked; the dealer's notice in the next
        // test hides it.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_do).getVisibility());
        click(details, R.id.tv_do);
        return nextIntent(details);
    }

    @Test
    public void theUsersMessageCenterListsNoticesAndArticles() throws Exception {
        MsgCenterActivity center = openCenter("13800000001");
        waitFor(() -> titles(center, MsgNoticeFrg.class).equals(Arrays.asList("积分到账", "系统通知")));
        assertEquals("推荐奖励50积分券已存入您的钱包。", text(row(center, MsgNoticeFrg.class, 0), R.id.tv_content));
        // The points notice leads to the gesture lock with wallet as target and mode 1.
        Intent lock = action(center, 0);
        assertEquals(LineLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("wallet", lock.getStringExtra("activity"));
        assertEquals(1, lock.getIntExtra("mode", 0));

        // The article tab is reached by its label text. Each article row starts UrlActivity with
        // its title and the base Url plus the article path.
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
        // The dealer home opens its own message screen, which lists only that user's single
        // notice.
        DealerSalesActivity dealerHome = Robolectric.buildActivity(DealerSalesActivity.class).setup().get();
        click(dealerHome, R.id.tv_msg);
        DealerSalesMsgActivity dealerMsgs = next(dealerHome, DealerSalesMsgActivity.class);
        waitFor(() -> titles(dealerMsgs, MsgNoticeFrg.class).size() == 1);
        assertEquals("您有一笔新的经销商订单，请及时跟进。", text(row(dealerMsgs, MsgNoticeFrg.class, 0), R.id.tv_content));
        UserMsgDetailsActivity details = open(dealerMsgs, 0);
        assertEquals("您有一笔新的经销商订单，请及时跟进。", text(details, R.id.tv_content));
        // This notice has no action, so its details hide tv_do entirely.
        assertEquals(View.GONE, details.findViewById(R.id.tv_do).getVisibility());

        // Logging in again as another user switches roles within the same test.
        login("13800000003");
        NetSalesActivity netHome = Robolectric.buildActivity(NetSalesActivity.class).setup().get();
        click(netHome, R.id.tv_msg);
        NetSalesMsgActivity netMsgs = next(netHome, NetSalesMsgActivity.class);
        waitFor(() -> titles(netMsgs, MsgNoticeFrg.class).size() == 1);
        assertEquals("顾客吴先生的订单已分配给您，请及时联系。", text(row(netMsgs, MsgNoticeFrg.class, 0), R.id.tv_content));
    }

    @Test
    public void eachNoticeOpensItsItem() throws Exception {
        MsgCenterActivity center = openCenter("13800000004");
        // User 4 has a service-order notice and an order notice, and each action passes the item's
        // id under order_id.
        waitFor(() -> titles(center, MsgNoticeFrg.class).equals(Arrays.asList("服务订单进度", "订单进度")));
        Intent service = action(center, 0);
        assertEquals(ServiceOrderDetailsActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(1001, service.getIntExtra("order_id", 0));
        Intent order = action(center, 1);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(7, order.getIntExtra("order_id", 0));

        // For user 6 the first notice is a team invitation. Its action opens the invitation by id
        // 4, under the extra named id rather than order_id.
        Intent invite = action(openCenter("13800000006"), 0);
        assertEquals(ApplyTeamMsgActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(4, invite.getIntExtra("id", 0));
    }

    @Test
    public void backReopensTheHomeOnlyWhenItIsGone() throws Exception {
        login("13800000001");
        // Every activity is finished so the center starts with no home beneath it.
        AppManager.getAppManager().finishAllActivity();
        MsgCenterActivity alone = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        // Back on the lone center starts the user home and finishes the center.
        alone.onBackPressed();
        next(alone, MainActivity.class);
        assertTrue(alone.isFinishing());

        // This second center is opened after the first one started the home. Its title-bar back
        // only finishes it and starts nothing.
        MsgCenterActivity overHome = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        overHome.findViewById(R.id.lin_title_lelft).performClick();
        assertTrue(overHome.isFinishing());
        assertNull(shadowOf(overHome).getNextStartedActivity());
    }
}
