/*
 * Drives the dealer seller's order home under Robolectric. Its two tabs, AllOrderFragment and
 * TodayOrderFragment, list orders fetched from server. The setup keeps the activity controller so
 * tests can pause and resume the home to make the lists load again, and it waits for the five
 * orders server starts with. Tests add orders to server or replace its order_list answer, then
 * call load-more or refresh on the fragments directly and wait for row counts. Together they cover
 * paging, a failed page, details with a new log, a lost order and an empty row.
 */
package com.zalsatro.bangbangche.activity;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.dealersales.AddOrderLogActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerLogProgressDetailsActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerOrderDetailsActivity;
import com.zalsatro.bangbangche.fragment.dealersales.AllOrderFragment;
import com.zalsatro.bangbangche.fragment.dealersales.TodayOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DealerSalesActivityTest extends AppTestCase {
    /**
     * The controller is kept so that pause and resume can be driven on the home.
     */
    private ActivityController<DealerSalesActivity> controller;
    private DealerSalesActivity home;

    @Before
    public void logIn() throws Exception {
        login("13800000002");
        controller = Robolectric.buildActivity(DealerSalesActivity.class).setup();
        home = controller.get();
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 5);
    }

    @Test
    public void theTabsListTheOrdersAndALogSetsDingChe() {
        assertEquals(Arrays.asList("顾客：郑先生", "顾客：冯女士", "顾客：卫先生", "顾客：陈先生", "顾客：褚女士"),
                rows(home, AllOrderFragment.class));
        // Switching to 今日 lists only the two orders of today, so the test waits for that tab's
        // rows.
        clickText(home.getWindow().getDecorView(), "今日");
        waitFor(() -> rows(home, TodayOrderFragment.class).size() == 2);
        assertEquals(Arrays.asList("顾客：郑先生", "顾客：冯女士"), rows(home, TodayOrderFragment.class));
        clickText(home.getWindow().getDecorView(), "全部");

        // Row 1 is the second order, and its content joins the series and the full model name with
        // a space.
        assertEquals("奥迪A4L 2018款 30周年年型 40 TFSI 进取型", text(row(home, AllOrderFragment.class, 1), R.id.tv_content));
        row(home, AllOrderFragment.class, 1).performClick();
        DealerOrderDetailsActivity details = next(home, DealerOrderDetailsActivity.class);
        waitFor(() -> "冯女士".equals(text(details, R.id.tv_customer_name)));
        // The car line shows the brands joined by a comma, then a space and the shop name.
        assertEquals("奥迪,大众 杭州奥迪4S店", text(details, R.id.tv_customer_car));
        assertEquals("李四", text(details, R.id.tv_sale_name));
        click(details, R.id.lin_add_log);
        AddOrderLogActivity addLog = next(details, AddOrderLogActivity.class);
        // A new log starts with the 进行中 status.
        assertEquals("进行中", text(addLog, R.id.tv_choose_order_status));
        type(addLog, R.id.et_content, "顾客已交订金");
        click(addLog, R.id.rel_choose_order_status);
        // The status dialog lists the states as text, and choosing 订车 stores status 3 on the
        // order.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订车");
        click(addLog, R.id.tv_sub);
        waitFor(addLog::isFinishing);
        JsonObject order = server.find("dealer_orders", "id", 2);
        assertEquals(3, order.get("status").getAsInt());
        // The new log is appended after the existing one, at index 1.
        assertEquals("顾客已交订金", order.getAsJsonArray("logs").get(1).getAsJsonObject().get("note").getAsString());

        // Pausing and resuming makes the home reload, after which row 1's status icon becomes
        // icon_order_ding.
        controller.pause().resume();
        waitFor(() -> shadowOf(((ImageView) row(home, AllOrderFragment.class, 1).findViewById(R.id.img_status))
                .getDrawable()).getCreatedFromResId() == R.mipmap.icon_order_ding);

        // The details screen is still open under the finished log form, so its more link opens the
        // full log history.
        click(details, R.id.tv_more);
        DealerLogProgressDetailsActivity logs = next(details, DealerLogProgressDetailsActivity.class);
        ListView list = logs.getID(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The history lists the newest log first, which is the reverse of the order's logs array.
        assertEquals("顾客已交订金", text(list.getAdapter().getView(0, null, list), R.id.tv_content));
        assertEquals("顾客已到店看车", text(list.getAdapter().getView(1, null, list), R.id.tv_content));
    }

    @Test
    public void aLostOrderShowsTheBannerAndNoLogEntry() {
        // Row 4 is the fifth order, the lost one.
        row(home, AllOrderFragment.class, 4).performClick();
        DealerOrderDetailsActivity details = next(home, DealerOrderDetailsActivity.class);
        waitFor(() -> "褚女士".equals(text(details, R.id.tv_customer_name)));
        // For a lost order the bottom banner is visible and the add-log entry is gone.
        assertEquals(View.VISIBLE, details.getID(R.id.tv_bottom_btn).getVisibility());
        assertEquals("已战败（订单提交三天后自动清除）", text(details, R.id.tv_bottom_btn));
        assertEquals(View.GONE, details.getID(R.id.lin_add_log).getVisibility());
    }

    @Test
    public void comingBackAfterLoadMoreShowsTheFirstPageOnce() {
        // Ten copies of order 4 make fifteen orders, more than the ten rows the first page shows.
        for (int i = 0; i < 10; i++) {
            server.insert("dealer_orders", server.find("dealer_orders", "id", 4).deepCopy());
        }
        controller.pause().resume();
        // After a resume only the first ten show, and no call may still be running when load more
        // starts.
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 10 && noCallRunning());
        ((AllOrderFragment) fragment(home, AllOrderFragment.class)).onLoadMore();
        // Load more appends the remaining five.
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 15);
        controller.pause().resume();
        // Another resume replaces the list with the first page instead of adding to it, so there
        // are 10 rows, not 25.
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 10);
    }

    @Test
    public void aLoadMoreThatFailedIsAskedForAgain() {
        for (int i = 0; i < 10; i++) {
            // Ten copies of today's order make fifteen orders in all and twelve for today.
            server.insert("dealer_orders", server.find("dealer_orders", "custom_name", "郑先生").deepCopy());
        }
        clickText(home.getWindow().getDecorView(), "今日");
        controller.pause().resume();
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 10 && rows(home, TodayOrderFragment.class).size() == 10 && noCallRunning());
        String url = HttpUtils.getInstance().Url;
        // An unreachable base Url makes both load-more calls fail.
        HttpUtils.getInstance().Url = "http://127.0.0.1:1";
        ((AllOrderFragment) fragment(home, AllOrderFragment.class)).onLoadMore();
        ((TodayOrderFragment) fragment(home, TodayOrderFragment.class)).onLoadMore();
        // The calls are awaited and the main looper is drained, so the failure handlers run before
        // the Url is restored.
        waitFor(AppTestCase::noCallRunning);
        shadowOf(Looper.getMainLooper()).idle();
        HttpUtils.getInstance().Url = url;
        ((AllOrderFragment) fragment(home, AllOrderFragment.class)).onLoadMore();
        ((TodayOrderFragment) fragment(home, TodayOrderFragment.class)).onLoadMore();
        // Asked again with the real Url, both tabs get the page that failed: 10 + 5 = 15 and 10 +
        // 2 = 12.
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 15 && rows(home, TodayOrderFragment.class).size() == 12);
    }

    @Test
    public void tappingAnEmptyRowOpensNothing() {
        // Every later order_list request now answers with a single null entry.
        server.on("dealer/order_list", r -> {
            JsonArray orders = new JsonArray();
            orders.add(JsonNull.INSTANCE);
            return StubServer.ok(orders);
        });
        clickText(home.getWindow().getDecorView(), "今日");
        ((AllOrderFragment) fragment(home, AllOrderFragment.class)).onRefresh();
        ((TodayOrderFragment) fragment(home, TodayOrderFragment.class)).onRefresh();
        // Both tabs have been refreshed, and each must show one row with an empty customer name
        // that starts nothing when clicked.
        for (Class<?> tab : new Class<?>[] {AllOrderFragment.class, TodayOrderFragment.class}) {
            waitFor(() -> rows(home, tab).equals(Arrays.asList("顾客：")));
            row(home, tab, 0).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }
}
