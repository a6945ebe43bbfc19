/*
 * Robolectric tests of the customer's order progress screen, reached from the main screen's
 * my-order entry. The first test submits an order through NewCarRecommendActivityTest.fill and
 * appends a seller log straight onto the stored record. The other tests sign in as an account
 * whose seeded orders fill the tabs. Together they follow rows into the car and service order
 * details screens and their full log lists, and check that the stub server stores reminders and an
 * evaluation. nullFirst reaches into a tab fragment's private row list by reflection to plant a
 * null order.
 */
package com.zalsatro.bangbangche.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.fragment.OrderAllProgressFrg;
import com.zalsatro.bangbangche.fragment.OrderDingProgressFrg;
import com.zalsatro.bangbangche.fragment.OrderDoingProgressFrg;
import com.zalsatro.bangbangche.fragment.OrderFinishProgressFrg;
import com.zalsatro.bangbangche.fragment.OrderServiceProgressFrg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderProgressActivityTest extends AppTestCase {

    @Test
    public void aNewCarOrderShowsUnderAllAndDoingWithItsDetailsAndTheReminderReachesTheSeller() throws Exception {
        // This account submits the order through the same path as the form test. Its seller 王五 is
        // the net-sales account the other test class signs in with.
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_new_car_recommend);
        NewCarRecommendActivity form = next(main, NewCarRecommendActivity.class);
        NewCarRecommendActivityTest.fill(form);
        click(form, R.id.tv_sub);
        next(form, SubSuccessActivity.class);
        // the seller 王五 follows it up
        JsonObject log = new JsonObject();
        log.addProperty("add_time", 1735693200);
        log.addProperty("note", "已电话联系顾客");
        server.find("sales_orders", "user_id", 1).getAsJsonArray("logs").add(log);

        OrderProgressActivity progress = openProgress(main);
        // Only the order just submitted exists for this customer, so the all tab holds exactly one
        // row.
        waitFor(() -> rows(progress, OrderAllProgressFrg.class).equals(Collections.singletonList("顾客：李女士")));
        View row = row(progress, OrderAllProgressFrg.class, 0);
        assertEquals("今天", text(row, R.id.tv_date));
        // The row joins brand, series and model with spaces, while the details screen below leaves
        // the brand out.
        assertEquals("奥迪 奥迪A4L 2018款 30周年年型 45 TFSI 时尚型", text(row, R.id.tv_content));
        clickText(progress.getWindow().getDecorView(), "进行中");
        waitFor(() -> rows(progress, OrderDoingProgressFrg.class).equals(Collections.singletonList("顾客：李女士")));

        row(progress, OrderDoingProgressFrg.class, 0).performClick();
        OrderDetailsActivity details = next(progress, OrderDetailsActivity.class);
        waitFor(() -> "李女士".equals(text(details, R.id.tv_customer_name)));
        assertEquals("13912345678", text(details, R.id.tv_customer_phone));
        // The stored custom_sex 0 from the women option shows as 女.
        assertEquals("女", text(details, R.id.tv_customer_sex));
        assertEquals("奥迪A4L 2018款 30周年年型 45 TFSI 时尚型", text(details, R.id.tv_customer_car));
        assertEquals("王五", text(details, R.id.tv_sale_name));
        assertEquals("13800000003", text(details, R.id.tv_sale_phone));
        assertEquals("周末看车", text(details, R.id.tv_sale_des));
        RecyclerView logs = details.getID(R.id.list_view);
        // The seller log added above is the only entry, so the details screen loads it without the
        // full log screen.
        assertEquals(1, logs.getAdapter().getItemCount());
        assertEquals("已电话联系顾客", text(bind(logs, 0), R.id.tv_content));

        assertEquals("提醒销售跟进", text(details, R.id.tv_bottom_btn));
        click(details, R.id.tv_bottom_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已提醒销售跟进".equals(ShadowToast.getTextOfLatestToast()));
        // The reminder record links the submitted order to its seller, sales_id 3.
        JsonObject remind = server.list("order_reminds").get(0).getAsJsonObject();
        assertEquals(server.find("sales_orders", "user_id", 1).get("id"), remind.get("order_id"));
        assertEquals(3, remind.get("sales_id").getAsInt());
    }

    @Test
    public void eachTabListsItsOrdersAndAFinishedOrderTakesAnEvaluation() throws Exception {
        login("13800000004");
        OrderProgressActivity progress = openProgress(Robolectric.buildActivity(MainActivity.class).setup().get());
        // This account's three seeded orders all show under the all tab, and each other tab keeps
        // one of them.
        waitFor(() -> rows(progress, OrderAllProgressFrg.class).size() == 3);
        assertEquals(Arrays.asList("顾客：郑先生", "顾客：王女士", "顾客：冯先生"), rows(progress, OrderAllProgressFrg.class));
        clickText(progress.getWindow().getDecorView(), "已订车");
        waitFor(() -> rows(progress, OrderDingProgressFrg.class).equals(Collections.singletonList("顾客：王女士")));
        clickText(progress.getWindow().getDecorView(), "已完成");
        waitFor(() -> rows(progress, OrderFinishProgressFrg.class).equals(Collections.singletonList("顾客：冯先生")));

        row(progress, OrderFinishProgressFrg.class, 0).performClick();
        OrderDetailsActivity details = next(progress, OrderDetailsActivity.class);
        // A finished order offers an evaluation. Waiting for that label also waits for the details
        // to load.
        waitFor(() -> "评价销售".equals(text(details, R.id.tv_bottom_btn)));
        assertEquals("13800000040", text(details, R.id.tv_sale_phone));

        click(details, R.id.tv_more);
        LogProgressDetailsActivity log = next(details, LogProgressDetailsActivity.class);
        ListView logs = log.getID(R.id.list_view);
        // The full log screen lists all 3 entries, with the pickup log at position 0 and the store
        // visit at position 2.
        waitFor(() -> logs.getAdapter().getCount() == 3);
        assertEquals("顾客已提车", text(logs.getAdapter().getView(0, null, logs), R.id.tv_content));
        assertEquals("顾客已到店看车", text(logs.getAdapter().getView(2, null, logs), R.id.tv_content));

        click(details, R.id.tv_bottom_btn);
        EvaluationSalesActivity evaluation = next(details, EvaluationSalesActivity.class);
        type(evaluation, R.id.et_content, "服务很好");
        click(evaluation, R.id.tv_sub);
        // Submitting without a rating is refused with this message and the screen stays open. A
        // score must be set first.
        waitFor(() -> "请为销售评分".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(evaluation.isFinishing());
        ((RatingBar) evaluation.findViewById(R.id.rb_score)).setRating(4);
        click(evaluation, R.id.tv_sub);
        waitFor(evaluation::isFinishing);
        // Order 9 is the finished order 冯先生. The evaluation is stored on it as score and content.
        JsonObject given = server.find("sales_orders", "id", 9).getAsJsonObject("evaluation");
        assertEquals(4, given.get("score").getAsInt());
        assertEquals("服务很好", given.get("content").getAsString());
    }

    @Test
    public void aServiceOrderOpensItsOwnDetailsWithItsLogAndReminder() throws Exception {
        login("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_added_service);
        AddedServiceActivity services = next(main, AddedServiceActivity.class);
        // The third added service opens the renewal form. Commission and insured amounts are
        // typed, but no seller is picked.
        click(services, R.id.lin_service_3);
        OldCustomerRenewalActivity renewal = next(services, OldCustomerRenewalActivity.class);
        pickCar(renewal, R.id.lin_add_car, "奥迪", "奥迪A4L", "2018款 30周年年型 45 TFSI 时尚型");
        type(renewal, R.id.et_buyer_name, "李女士");
        type(renewal, R.id.et_buyer_phone, "13912345678");
        click(renewal, R.id.rb_sex_women);
        type(renewal, R.id.et_commission_price, "2000");
        type(renewal, R.id.et_insurance_price, "150000");
        click(renewal, R.id.tv_sub);
        next(renewal, SubSuccessActivity.class);

        OrderProgressActivity progress = openProgress(main);
        clickText(progress.getWindow().getDecorView(), "服务订单");
        // The new service order comes first, ahead of the two seeded ones.
        waitFor(() -> rows(progress, OrderServiceProgressFrg.class).equals(Arrays.asList("顾客：李女士", "顾客：韩先生", "顾客：杨女士")));
        row(progress, OrderServiceProgressFrg.class, 0).performClick();
        ServiceOrderDetailsActivity submitted = next(progress, ServiceOrderDetailsActivity.class);
        waitFor(() -> "奥迪A4L 2018款 30周年年型 45 TFSI 时尚型".equals(text(submitted, R.id.tv_customer_car)));
        // No seller was chosen for the renewal, so its seller name stays empty.
        assertEquals("", text(submitted, R.id.tv_sale_name));

        // Row 2 is a decoration order: its car field holds the chosen items under its own title,
        // and it offers no reminder button.
        row(progress, OrderServiceProgressFrg.class, 2).performClick();
        ServiceOrderDetailsActivity decorate = next(progress, ServiceOrderDetailsActivity.class);
        waitFor(() -> "贴膜、真皮座椅".equals(text(decorate, R.id.tv_customer_car)));
        assertEquals("汽车精品", text(decorate, R.id.tv_customer_car_title));
        assertEquals(View.GONE, decorate.getID(R.id.tv_bottom_btn).getVisibility());

        row(progress, OrderServiceProgressFrg.class, 1).performClick();
        ServiceOrderDetailsActivity details = next(progress, ServiceOrderDetailsActivity.class);
        waitFor(() -> "韩先生".equals(text(details, R.id.tv_customer_name)));
        assertEquals("帕萨特 2018款 330TSI DSG 御尊版", text(details, R.id.tv_customer_car));
        assertEquals("13800000040", text(details, R.id.tv_sale_phone));
        click(details, R.id.tv_more);
        ServiceLogProgressDetailsActivity log = next(details, ServiceLogProgressDetailsActivity.class);
        ListView logs = log.getID(R.id.list_view);
        // This service order has 2 logs, shown on the service log screen with 车商已约顾客看车 at position
        // 0.
        waitFor(() -> logs.getAdapter().getCount() == 2);
        assertEquals("车商已约顾客看车", text(logs.getAdapter().getView(0, null, logs), R.id.tv_content));
        assertEquals("已联系车商评估", text(logs.getAdapter().getView(1, null, logs), R.id.tv_content));

        assertEquals("提醒销售跟进", text(details, R.id.tv_bottom_btn));
        click(details, R.id.tv_bottom_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The service reminder is stored against the seeded service order's id, 1001.
        waitFor(() -> server.list("order_reminds").size() == 1);
        assertEquals(1001, server.list("order_reminds").get(0).getAsJsonObject().get("order_id").getAsInt());
    }

    @Test
    public void aNullOrderRowOfTheDoingOrOrderedTabOpensNothing() throws Exception {
        login("13800000004");
        OrderProgressActivity progress = openProgress(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Both tabs are opened so both fragments exist and load before their rows are compared.
        clickText(progress.getWindow().getDecorView(), "进行中");
        clickText(progress.getWindow().getDecorView(), "已订车");
        waitFor(() -> rows(progress, OrderDoingProgressFrg.class).equals(Collections.singletonList("顾客：郑先生"))
                && rows(progress, OrderDingProgressFrg.class).equals(Collections.singletonList("顾客：王女士")));
        for (Class<?> tab : Arrays.asList(OrderDoingProgressFrg.class, OrderDingProgressFrg.class)) {
            // A null is planted at position 0 of each tab's rows. The row then shows an empty
            // customer name, and clicking it must start nothing.
            nullFirst(progress, tab);
            assertEquals("顾客：", text(row(progress, tab, 0), R.id.tv_name));
            row(progress, tab, 0).performClick();
            assertNull(shadowOf(progress).getNextStartedActivity());
        }
    }

    /** Puts a null order first in the tab's rows, as a reply whose orders hold a null leaves it. */
    @SuppressWarnings("unchecked")
    private static void nullFirst(FragmentActivity screen, Class<?> tab) throws Exception {
        // getDeclaredField only finds a field the tab class declares itself, so an inherited list
        // would raise NoSuchFieldException.
        Field rows = tab.getDeclaredField("list");
        rows.setAccessible(true);
        ((List<Object>) rows.get(fragment(screen, tab))).add(0, null);
    }

    /**
     * Reaches the progress screen the way a user does, through the main screen's my-order entry.
     */
    private static OrderProgressActivity openProgress(MainActivity main) {
        click(main, R.id.tv_my_order);
        return next(main, OrderProgressActivity.class);
    }
}
