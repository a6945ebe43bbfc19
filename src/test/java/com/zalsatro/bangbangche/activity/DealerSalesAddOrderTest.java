/*
 * Drives a dealer salesperson's add-order form from start to finish. The test logs in as user
 * 13800000002, builds the dealer home, and opens the form from its add button. Region, dealer,
 * contact and car are each picked on their own screens, and the answer and pick helpers carry
 * those choices back to the form. The submitted order is then read from the server's dealer_orders
 * list and looked for in both order tabs of the home. The other tests check the form's refusals,
 * which come in the order dealer, contact, car, and the ids the dealer picker gets for a city
 * without counties.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.dealersales.ChooseContactListActivity;
import com.zalsatro.bangbangche.activity.dealersales.ChooseDealerSalesListActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesAddOrderActivity;
import com.zalsatro.bangbangche.fragment.dealersales.AllOrderFragment;
import com.zalsatro.bangbangche.fragment.dealersales.TodayOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DealerSalesAddOrderTest extends AppTestCase {
    private DealerSalesActivity home;
    private DealerSalesAddOrderActivity form;

    @Before
    public void openTheForm() throws Exception {
        login("13800000002");
        home = Robolectric.buildActivity(DealerSalesActivity.class).setup().get();
        // The all-orders tab must show its five existing rows before the form opens, so the later
        // wait for the new customer starts from a loaded list.
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 5);
        click(home, R.id.tv_add_order);
        form = next(home, DealerSalesAddOrderActivity.class);
    }

    @Test
    public void anOrderMadeThroughThePickersReachesTheStandInAndTheLists() {
        // The region picker is only usable once the form has read its region data, so each test
        // that opens it waits for that first.
        waitFor(() -> regionsRead(form));
        click(form, R.id.rel_choose_address);
        // Province, city and county fill tv_address joined by single spaces, and this region goes
        // to the dealer picker opened next.
        pickRegion("江苏省", "南京市", "玄武区");
        assertEquals("江苏省 南京市 玄武区", text(form, R.id.tv_address));
        click(form, R.id.rel_choose_sales);
        ChooseDealerSalesListActivity dealers = next(form, ChooseDealerSalesListActivity.class);
        tap(shown(dealers, "南京大众4S店"));
        // After the tap the dealer list holds a single row for the picked region.
        assertEquals(1, ((ListView) dealers.getID(R.id.list_view)).getCount());
        answer(form, dealers);
        pick(form, R.id.rel_choose_contacts, ChooseContactListActivity.class, "陈小姐  13911110002");
        assertEquals("陈小姐", text(form, R.id.tv_choose_contact));
        pickCar(form, R.id.lin_add_car, "大众", "帕萨特", "2018款 330TSI DSG 御尊版");
        assertEquals(View.VISIBLE, form.getID(R.id.lin_selected_car).getVisibility());
        assertEquals("2018款 330TSI DSG 御尊版", text(form, R.id.tv_selected_car));

        click(form, R.id.rb_baoxian_1);
        click(form, R.id.rb_baoxian_2);
        click(form, R.id.rb_pay_type_3);
        click(form, R.id.rb_use_type_1);
        click(form, R.id.rel_choose_family_address);
        // This is a second, separate address with only province and city. It, not the dealer
        // region above, is what the stored order carries as province_id 330000 and city_id 330100.
        pickRegion("浙江省", "杭州市");
        type(form, R.id.et_customer_name, "吴女士");
        type(form, R.id.et_customer_mobile, "13900000031");
        click(form, R.id.rb_sex_women);
        click(form, R.id.rb_order_status);
        type(form, R.id.et_remarks, "月底提车");
        click(form, R.id.tv_sub);
        waitFor(form::isFinishing);

        JsonObject order = server.find("dealer_orders", "custom_name", "吴女士");
        // Expected stored values, compared as strings. The ids follow the picked dealer, contact
        // and car. Insurance 20 is what is stored after both insurance buttons were clicked in
        // turn, custom_sex 0 comes from the women button and is_confirm 1 from the order-status
        // button.
        for (String[] field : new String[][]{{"dealer_id", "1"}, {"contact_id", "2"}, {"brand_id", "4"}, {"series_id", "6"},
                {"model_id", "8"}, {"insurance", "20"}, {"buy_way", "30"}, {"car_uses", "10"}, {"province_id", "330000"},
                {"city_id", "330100"}, {"custom_sex", "0"}, {"is_confirm", "1"}, {"note", "月底提车"}}) {
            // The field name is the assertion message, so a failure names the field that differs.
            assertEquals(field[0], field[1], order.get(field[0]).getAsString());
        }
        // The finished form's result is handed to the home, which must then show the new customer
        // in both the all-orders and today's-orders tabs.
        answer(home, form);
        waitFor(() -> rows(home, AllOrderFragment.class).contains("顾客：吴女士")
                && rows(home, TodayOrderFragment.class).contains("顾客：吴女士"));
    }

    @Test
    public void theFormRefusesAMissingDealerContactOrCar() {
        // With nothing chosen, submit shows the dealer message first.
        click(form, R.id.tv_sub);
        assertEquals("请选择经销商", ShadowToast.getTextOfLatestToast());
        // The contact picker needs a dealer, so tapping it now only shows a toast and starts no
        // activity.
        click(form, R.id.rel_choose_contacts);
        assertEquals("请先选择经销商", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        pick(form, R.id.rel_choose_sales, ChooseDealerSalesListActivity.class, "南京大众4S店");
        click(form, R.id.tv_sub);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.rel_choose_contacts, ChooseContactListActivity.class, "王经理  13911110001");
        click(form, R.id.tv_sub);
        assertEquals("请添加车型", ShadowToast.getTextOfLatestToast());

        // Switching to another dealer empties the contact field, and submit asks for a contact
        // again even though one was chosen before.
        pick(form, R.id.rel_choose_sales, ChooseDealerSalesListActivity.class, "苏州丰田4S店");
        assertEquals("", text(form, R.id.tv_choose_contact));
        click(form, R.id.tv_sub);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCityWithoutCountiesFiltersTheDealersByCityAlone() {
        waitFor(() -> regionsRead(form));
        click(form, R.id.rel_choose_address);
        pickRegion("广东省", "东莞市");
        // A city without counties leaves the county part empty, so the text keeps its trailing
        // space after the city.
        assertEquals("广东省 东莞市 ", text(form, R.id.tv_address));
        click(form, R.id.rel_choose_sales);
        Intent dealers = nextIntent(form);
        // The dealer picker gets the city id and county id 0 rather than the -1 default, so
        // dealers are filtered by city alone.
        assertEquals(441900, dealers.getIntExtra("city_id", -1));
        assertEquals(0, dealers.getIntExtra("county_id", -1));
    }
}
