/*
 * Drives the added-services screen under Robolectric: the setup logs in, opens the home and
 * follows its services entry, and each test then opens one of four service forms from there. Forms
 * are filled through shared helpers. A refused send must leave a toast and no stored order. An
 * accepted send must open the success page, close the form and leave a service order whose fields
 * are read back from server. The explanation and article pages are also fetched over HTTP, so both
 * the URL each web view loads and what that URL serves are checked.
 */
package com.zalsatro.bangbangche.activity;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddedServiceActivityTest extends AppTestCase {
    /**
     * The services screen is set afresh by the setup for every test, and open() starts each form
     * from it.
     */
    private AddedServiceActivity services;

    @Before
    public void openTheServicesFromMain() throws Exception {
        login("13800000001");
        // granted before, so the rent-to-own form asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The services screen is reached by clicking the home's added-service entry and taking the
        // screen that click started.
        click(main, R.id.tv_added_service);
        services = next(main, AddedServiceActivity.class);
    }

    @Test
    public void aSecondHandLeadWantsBothPricesAndIsKeptAsAServiceOrder() {
        // The car and customer are filled and only the minimum price is typed, so the first
        // refusal can only be about the missing maximum price.
        OldCarShopActivity form = open(R.id.lin_service_1, OldCarShopActivity.class);
        fillCarAndCustomer(form);
        // Choosing sell is what gives order_type 1 below.
        click(form, R.id.rb_type_sell);
        type(form, R.id.et_min_price, "8");
        refused(form, "请输入最高价格");
        type(form, R.id.et_max_price, "10");
        // submitCarOrder also checks the shared customer fields and the picked car, under the type
        // second_hand.
        JsonObject order = submitCarOrder(form, "second_hand");
        assertEquals(1, order.get("order_type").getAsInt());
        assertEquals("8", order.get("min_price").getAsString());
        assertEquals("10", order.get("max_price").getAsString());
    }

    @Test
    public void aRenewalWantsTheInvoicePrice() {
        OldCustomerRenewalActivity form = open(R.id.lin_service_3, OldCustomerRenewalActivity.class);
        fillCarAndCustomer(form);
        refused(form, "请输入开票价格");
        // The invoice price is typed into et_insurance_price but read back from the order as
        // invoice_price.
        type(form, R.id.et_insurance_price, "150000");
        assertEquals("150000", submitCarOrder(form, "insurance").get("invoice_price").getAsString());
    }

    @Test
    public void aRentToOwnOrderWantsATermAndGoesWithoutAPhoto() {
        TheftProtectionActivity form = open(R.id.lin_service_4, TheftProtectionActivity.class);
        fillCarAndCustomer(form);
        refused(form, "请选择购车期限");
        // pick opens the term chooser and takes the entry with this label, and the same label is
        // stored as car_year.
        pick(form, R.id.rel_choose_pay_date, PayCarTimeActivity.class, "一月内");
        JsonObject order = submitCarOrder(form, "safeguard");
        assertEquals("一月内", order.get("car_year").getAsString());
        // No photo is attached, yet the send goes through and price_img is present as an empty
        // string.
        assertEquals("", order.get("price_img").getAsString());
    }

    @Test
    public void theTickedDecorationsComeBackToTheFineCarFormAndAreOrdered() {
        FineCarShopActivity form = open(R.id.lin_service_2, FineCarShopActivity.class);
        shown(form, "隐形车衣");
        fillCustomer(form);
        // Only the customer is filled here, and the refusal concerns the decorations, not a car;
        // the later submit also goes through without any car.
        refused(form, "请选择装饰项目");

        click(form, R.id.rel_car_decorate);
        ChooseServicesActivity choose = next(form, ChooseServicesActivity.class);
        // Two items are ticked, and their ids come back as a comma list and their names joined by
        // 、: ticking the first and third gives "1,3".
        tap(shown(choose, "贴膜"));
        tap(shown(choose, "车载导航"));
        // The title's right button confirms the choice, and answer hands the chooser's result back
        // to the form before its status is read.
        click(choose, R.id.tv_title_right);
        answer(form, choose);
        assertEquals("已选择", ((TextView) form.findViewById(R.id.tv_services_status)).getText().toString());

        // submit is used instead of submitCarOrder because this order carries no car.
        JsonObject order = submit(form, "decorate");
        assertEquals("1,3", order.get("decorate_ids").getAsString());
        assertEquals("贴膜、车载导航", order.get("decorate").getAsString());
    }

    @Test
    public void eachServiceExplainsItselfOnTheStandInsPage() throws Exception {
        // These four arrays are parallel: index i pairs a services row with its form class, an
        // article slug and a title the page must contain, e.g. index 2 is lin_service_3, the
        // renewal form, service_insurance and its title.
        int[] rows = {R.id.lin_service_1, R.id.lin_service_2, R.id.lin_service_3, R.id.lin_service_4};
        List<Class<? extends Activity>> forms = Arrays.asList(OldCarShopActivity.class, FineCarShopActivity.class,
                OldCustomerRenewalActivity.class, TheftProtectionActivity.class);
        String[] pages = {"service_second", "service_fine", "service_insurance", "service_safeguard"};
        String[] titles = {"二手车买卖", "汽车精品", "老客户续保", "以租代购+网约车"};
        for (int i = 0; i < rows.length; i++) {
            Activity form = open(rows[i], forms.get(i));
            // On each form, the title's right button opens the explanation page.
            click(form, R.id.tv_title_right);
            UrlActivity page = next(form, UrlActivity.class);
            shown(page, "服务说明");
            // The web view must load exactly the base Url, then /article/, then the slug.
            assertEquals(HttpUtils.getInstance().Url + "/article/" + pages[i], loadedUrl(page));
            // The page is fetched again outside the app, so the check covers the served content as
            // well as the URL.
            assertTrue(fetch(loadedUrl(page)).contains(titles[i]));
        }
    }

    @Test
    public void theFineCarShopOpensItsArticlesAndItsMap() throws Exception {
        FineCarShopActivity form = open(R.id.lin_service_2, FineCarShopActivity.class);
        // Tapping this entry on the form opens a UrlActivity for its article, titled with the same
        // name.
        tap(shown(form, "真皮座椅"));
        UrlActivity article = next(form, UrlActivity.class);
        shown(article, "真皮座椅");
        assertTrue(fetch(loadedUrl(article)).contains("头层牛皮"));

        click(form, R.id.rel_company_map);
        MapUrlActivity map = next(form, MapUrlActivity.class);
        shown(map, "公司地图");
        shown(map, "深圳市南山区科技园南区1号");
        // The map page's URL carries the coordinates as lng and lat query parameters after the
        // company_map slug.
        assertEquals(HttpUtils.getInstance().Url + "/article/company_map?lng=113.953&lat=22.541", loadedUrl(map));
        assertTrue(fetch(loadedUrl(map)).contains("帮帮车精品店"));
    }

    /**
     * Opens one service form by clicking its row on the services screen, and returns the form of
     * the given class that the click started.
     */
    private <T extends Activity> T open(int row, Class<T> form) {
        click(services, row);
        return next(services, form);
    }

    /** The form refuses to send with the message, and nothing is stored. */
    private void refused(Activity form, String message) {
        click(form, R.id.tv_sub);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Looking up any order of user 1 is enough here, because every test checks its refusals
        // before its single successful send.
        assertNull(server.find("service_orders", "user_id", 1));
        assertFalse(form.isFinishing());
    }

    private static void fillCarAndCustomer(Activity form) {
        // pickCar is given the brand, series and model labels in that order, and the model label
        // must then show as the selected car.
        pickCar(form, R.id.lin_add_car, "奥迪", "奥迪A4L", "2018款 30周年年型 45 TFSI 时尚型");
        assertEquals("2018款 30周年年型 45 TFSI 时尚型", ((TextView) form.findViewById(R.id.tv_selected_car)).getText().toString());
        fillCustomer(form);
    }

    /**
     * Fills the customer fields every form shares, and submit reads each of these values back, so
     * a value changed here must also change there.
     */
    private static void fillCustomer(Activity form) {
        type(form, R.id.et_buyer_name, "李女士");
        type(form, R.id.et_buyer_phone, "13912345678");
        // The women choice is stored as custom_sex 0.
        click(form, R.id.rb_sex_women);
        type(form, R.id.et_commission_price, "2000");
        type(form, R.id.et_remarks, "下午联系");
    }

    private JsonObject submitCarOrder(Activity form, String type) {
        JsonObject order = submit(form, type);
        // The model picked in fillCarAndCustomer is stored as model_id 2, and car_info keeps the
        // brand and series titles.
        assertEquals(2, order.get("model_id").getAsInt());
        assertEquals("奥迪", order.getAsJsonObject("car_info").get("brand_title").getAsString());
        assertEquals("奥迪A4L", order.getAsJsonObject("car_info").get("series_title").getAsString());
        return order;
    }

    /** Sends the form: the success page shows, the form closes and the user has the service order. */
    private JsonObject submit(Activity form, String type) {
        click(form, R.id.tv_sub);
        // The success page must be started from the form, and the form must also be finishing.
        next(form, SubSuccessActivity.class);
        assertTrue(form.isFinishing());
        JsonObject order = server.find("service_orders", "user_id", 1);
        assertEquals(type, order.get("type").getAsString());
        assertEquals("李女士", order.get("custom_name").getAsString());
        assertEquals("13912345678", order.get("custom_mobile").getAsString());
        assertEquals(0, order.get("custom_sex").getAsInt());
        assertEquals("2000", order.get("wish_commission").getAsString());
        assertEquals("下午联系", order.get("note").getAsString());
        // A fresh order has status 1 and an empty logs array.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(0, order.getAsJsonArray("logs").size());
        return order;
    }

    private static String loadedUrl(Activity page) {
        // Robolectric's shadow records the last URL passed to the web view for loading, so this
        // reads what the page asked for, not what it displays.
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws Exception {
        // The try-with-resources closes the response, and the status is asserted before string()
        // reads the whole body.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
