/*
 * Robolectric tests that drive the net-sales home screen as the account signed in before each
 * test, against the stub server. Each test opens the screen through openHome and waits for the
 * order fragments to fill. It then switches tabs, follows row clicks into the order details, log
 * and settings screens, and checks the stub server's stored orders to confirm what the app sent.
 * openHome keeps the activity controller, so a test can later pause and resume the same instance.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.netsales.AddNetOrderLogActivity;
import com.zalsatro.bangbangche.activity.netsales.ChooseLogListActivity;
import com.zalsatro.bangbangche.activity.netsales.NetSalersOrderDetailsActivity;
import com.zalsatro.bangbangche.activity.netsales.NetSalesSettingActivity;
import com.zalsatro.bangbangche.fragment.netsales.AllOrderFragment;
import com.zalsatro.bangbangche.fragment.netsales.NewOrderFragment;
import com.zalsatro.bangbangche.fragment.netsales.TodayOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NetSalesActivityTest extends AppTestCase {
    /**
     * Kept past openHome so a test can pause and resume this exact activity and watch its lists
     * reload.
     */
    private ActivityController<NetSalesActivity> controller;
    private NetSalesActivity home;

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so each one starts signed in as this account and sees that
        // account's orders on the stub server.
        login("13800000003");
    }

    private void openHome() {
        // setup() takes the activity through create, start and resume, so its fragments exist and
        // have begun loading when openHome returns.
        controller = Robolectric.buildActivity(NetSalesActivity.class).setup();
        home = controller.get();
    }

    @Test
    public void eachTabListsItsOrdersAndALogChangesTheOrder() {
        openHome();
        // The lists fill asynchronously from the stub server, so the row count is awaited before
        // any texts are compared.
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 6);
        assertEquals(Arrays.asList("顾客：赵先生", "顾客：钱女士", "顾客：吴先生", "顾客：孙先生", "顾客：李女士", "顾客：周先生"),
                rows(home, AllOrderFragment.class));
        // Each tab filters the same orders: here the new-order tab keeps 2 of the 6 and the today
        // tab 2 of the 6.
        clickText(home.getWindow().getDecorView(), "新订单");
        waitFor(() -> rows(home, NewOrderFragment.class).size() == 2);
        assertEquals(Arrays.asList("顾客：赵先生", "顾客：吴先生"), rows(home, NewOrderFragment.class));
        clickText(home.getWindow().getDecorView(), "今日");
        waitFor(() -> rows(home, TodayOrderFragment.class).size() == 2);
        assertEquals(Arrays.asList("顾客：赵先生", "顾客：钱女士"), rows(home, TodayOrderFragment.class));
        clickText(home.getWindow().getDecorView(), "全部");
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 6);

        // Row 1 is the second customer, 钱女士. Her intent is captured, not started, so the same
        // intent can rebuild the details screen later.
        row(home, AllOrderFragment.class, 1).performClick();
        Intent toDetails = nextIntent(home);
        NetSalersOrderDetailsActivity details = Robolectric.buildActivity(NetSalersOrderDetailsActivity.class, toDetails).setup().get();
        waitFor(() -> "钱女士".equals(text(details, R.id.tv_customer_name)));
        assertEquals("丰田卡罗拉1.2T 精英版", text(details, R.id.tv_customer_car));
        click(details, R.id.lin_add_log);
        AddNetOrderLogActivity addLog = next(details, AddNetOrderLogActivity.class);
        assertEquals("进行中", text(addLog, R.id.tv_choose_order_status));

        click(addLog, R.id.tv_choose_log_list);
        ChooseLogListActivity choose = next(addLog, ChooseLogListActivity.class);
        ListView texts = choose.getID(R.id.list_view);
        // Picks position 5, the sixth preset log text, with no row view. The chooser finishes at
        // once with that text as its result.
        texts.performItemClick(null, 5, 5);
        assertTrue(choose.isFinishing());
        // Robolectric does not hand results back by itself. The chooser's code and data are fed to
        // the add-log screen, matched by component to the start it made earlier.
        shadowOf(addLog).receiveResult(new Intent(addLog, ChooseLogListActivity.class),
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("顾客已交订金", text(addLog, R.id.et_content));

        click(addLog, R.id.rel_choose_order_status);
        // The status dialog offers order states. Choosing 订车 must change the label before the log
        // is submitted.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订车");
        assertEquals("订车", text(addLog, R.id.tv_choose_order_status));
        click(addLog, R.id.tv_sub);
        waitFor(addLog::isFinishing);
        // Order 2 is the row clicked above. Status 3 is what 订车 is stored as, and logs index 1
        // shows the new note was appended after one earlier entry.
        JsonObject order = server.find("sales_orders", "id", 2);
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("顾客已交订金", order.getAsJsonArray("logs").get(1).getAsJsonObject().get("note").getAsString());

        // A fresh details screen from the saved intent reloads the logs: 2 entries, with the new
        // note at position 0, so the list shows the newest first.
        NetSalersOrderDetailsActivity again = Robolectric.buildActivity(NetSalersOrderDetailsActivity.class, toDetails).setup().get();
        RecyclerView logs = again.getID(R.id.list_view);
        waitFor(() -> logs.getAdapter().getItemCount() == 2);
        assertEquals("顾客已交订金", text(bind(logs, 0), R.id.tv_content));
    }

    @Test
    public void aLostOrderShowsTheBannerAndNoLogEntry() {
        openHome();
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 6);
        // Row 5, 周先生, is a lost order. Its details show the banner in place of the add-log button.
        row(home, AllOrderFragment.class, 5).performClick();
        NetSalersOrderDetailsActivity details = next(home, NetSalersOrderDetailsActivity.class);
        waitFor(() -> "周先生".equals(text(details, R.id.tv_customer_name)));
        assertEquals(View.VISIBLE, details.getID(R.id.tv_bottom_btn).getVisibility());
        assertEquals("已战败（订单提交七天后自动清除）", text(details, R.id.tv_bottom_btn));
        assertEquals(View.GONE, details.getID(R.id.lin_add_log).getVisibility());
    }

    @Test
    public void pullingDownFromARowShowsAnOrderAddedSince() {
        openHome();
        // Waiting for no running call keeps the insert below from landing inside the first load.
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 6 && noCallRunning());
        // A copy of order 4 under a new name, so the stored order 4 itself stays unchanged.
        JsonObject order = server.find("sales_orders", "id", 4).deepCopy();
        order.addProperty("custom_name", "郑先生");
        server.insert("sales_orders", order);
        RecyclerView list = fragment(home, AllOrderFragment.class).getView().findViewById(R.id.list_view);
        // The gesture starts on a clickable row, so the pull-to-refresh must still work when the
        // touch begins on a row.
        View first = list.getChildAt(0);
        assertTrue(first.isClickable());
        int[] at = new int[2];
        first.getLocationInWindow(at);
        // Forty density-independent pixels per step. Step 0 is the press, steps 1 and 2 move and
        // step 3 releases, so the finger travels 3 × 40dp down from 10px inside the first row, 50
        // ms apart.
        float pull = 40 * home.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 3; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            home.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, action, at[0] + 10, at[1] + 10 + step * pull, 0));
        }
        waitFor(() -> rows(home, AllOrderFragment.class).contains("顾客：郑先生"));
    }

    @Test
    public void comingBackAfterLoadMoreShowsTheFirstPageOnce() {
        // Ten copies plus the six seeded orders make 16. The first page shows 10, and one load
        // more brings the rest.
        for (int i = 0; i < 10; i++) {
            JsonObject order = server.find("sales_orders", "id", 4).deepCopy();
            order.addProperty("custom_name", "顾客" + i);
            server.insert("sales_orders", order);
        }
        openHome();
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 10 && noCallRunning());
        // Runs the main-thread work left by the first load, so onLoadMore is called on a settled
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        AllOrderFragment all = (AllOrderFragment) fragment(home, AllOrderFragment.class);
        all.onLoadMore();
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 16);
        // Pausing and resuming reloads the tab. Ten rows, not 16 or 26, means the reload replaces
        // the list with the first page instead of appending to it.
        controller.pause().resume();
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 10);
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgain() {
        for (int i = 0; i < 10; i++) {
            // Ten copies of order 1 give 16 orders under 全部. The other two tabs each reach 12
            // (their 2 plus the 10 copies), so order 1 falls in both.
            server.insert("sales_orders", server.find("sales_orders", "id", 1).deepCopy());
        }
        openHome();
        loadMoreAfterAFailure(AllOrderFragment.class, "全部", 16);
        loadMoreAfterAFailure(NewOrderFragment.class, "新订单", 12);
        loadMoreAfterAFailure(TodayOrderFragment.class, "今日", 12);
    }

    private void loadMoreAfterAFailure(Class<?> tab, String title, int orders) {
        clickText(home.getWindow().getDecorView(), title);
        waitFor(() -> rows(home, tab).size() == 10 && noCallRunning());
        shadowOf(Looper.getMainLooper()).idle();
        XRecyclerView.LoadingListener list = (XRecyclerView.LoadingListener) fragment(home, tab);
        // The base address is saved so it can be restored once the failing call has ended.
        String url = HttpUtils.getInstance().Url;
        // Nothing listens on port 1, so the next page request fails to connect.
        HttpUtils.getInstance().Url = "http://127.0.0.1:1";
        list.onLoadMore();
        // Waits for the failed call to end and its callbacks to run before the address is
        // restored, so the retry cannot overlap it.
        waitFor(AppTestCase::noCallRunning);
        shadowOf(Looper.getMainLooper()).idle();
        HttpUtils.getInstance().Url = url;
        // The retry must fetch the same page again. Reaching the full count shows the failure did
        // not count that page as loaded.
        list.onLoadMore();
        waitFor(() -> rows(home, tab).size() == orders);
    }

    @Test
    public void tappingAnEmptyRowOpensNothing() {
        // Every list request is answered with one null order, which shows as a row with an empty
        // customer name in each tab.
        server.on("sales/order_list", r -> {
            JsonObject data = new JsonObject();
            data.add("orders", new JsonArray());
            data.getAsJsonArray("orders").add(JsonNull.INSTANCE);
            return StubServer.ok(data);
        });
        openHome();
        Class<?>[] tabs = {AllOrderFragment.class, NewOrderFragment.class, TodayOrderFragment.class};
        String[] titles = {"全部", "新订单", "今日"};
        for (int i = 0; i < tabs.length; i++) {
            Class<?> tab = tabs[i];
            clickText(home.getWindow().getDecorView(), titles[i]);
            waitFor(() -> rows(home, tab).equals(Arrays.asList("顾客：")));
            row(home, tab, 0).performClick();
            // A row without an order must start no activity.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void settingsKeepTheNoticeSetTheStateAndLogOut() {
        openHome();
        // The shared settings check runs against this screen's settings activity.
        checkSettings(home, NetSalesSettingActivity.class, 3);
    }
}
