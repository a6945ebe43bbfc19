/*
 * Exercises the dealer seller's dealer records under Robolectric, and every test starts from the
 * dealer list opened off DealerSalesActivity once its four dealers have loaded. Screens are
 * chained as list, details, edit and contact, and each child's result is answered back to its
 * parent before the parent is read. Outcomes are checked on the screens and in server's dealers
 * records. Several steps are asynchronous, so the tests wait on row counts, loaded fields or a
 * finishing screen rather than asserting at once.
 */
package com.zalsatro.bangbangche.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.dealersales.AddContactActivity;
import com.zalsatro.bangbangche.activity.dealersales.AddDealerSalesActivity;
import com.zalsatro.bangbangche.activity.dealersales.ChooseDealerAreaIDActivity;
import com.zalsatro.bangbangche.activity.dealersales.ChooseDealerSalesListActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesDetailsActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesEditActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dealer seller's dealers (经销商 on the home): browse, add, details, edit, contacts; and 设置. */
public class DealerRecordsTest extends AppTestCase {
    /**
     * The settings test starts from this home.
     */
    private DealerSalesActivity home;
    /**
     * The dealer list every test starts on; dealers() counts its rows and openTheForm starts from
     * it.
     */
    private ChooseDealerSalesListActivity list;

    @Before
    public void openTheDealers() throws Exception {
        login("13800000002");
        home = Robolectric.buildActivity(DealerSalesActivity.class).setup().get();
        click(home, R.id.tv_dealer);
        list = next(home, ChooseDealerSalesListActivity.class);
        assertEquals("经销商", text(list, R.id.tv_base_title));
        // The rows arrive after an asynchronous load, so the setup waits until all four are
        // listed.
        waitFor(() -> dealers() == 4);
    }

    @Test
    public void aDealerAddedWithAllItsFieldsIsKeptListedAndShown() {
        AddDealerSalesActivity form = openTheForm();
        // The region picker needs its data first, so picking waits until regionsRead is true.
        waitFor(() -> regionsRead(form));
        click(form, R.id.rel_choose_address);
        // pickRegion takes province, city and county in that order, and the county picked here is
        // stored as id 440305.
        pickRegion("广东省", "深圳市", "南山区");
        type(form, R.id.et_detail_address, "深南大道9号");
        // The area label is passed with two leading spaces, while the details screen later shows
        // the name without them.
        pick(form, R.id.rel_choose_area, ChooseDealerAreaIDActivity.class, "  深圳片区");
        type(form, R.id.et_dealer_name, "深圳比亚迪4S店");
        type(form, R.id.et_acreage, "3500");
        type(form, R.id.et_main_brand, "比亚迪,腾势");
        // Garage and decoration are ticked and finance is not, which gives matched {garage:"1",
        // finance:"0", decoration:"1"} with the flags as strings.
        click(form, R.id.cb_garage);
        click(form, R.id.cb_decoration);
        addContact(form, "黄经理", "13911110007", R.id.rb_sex_man);
        // The woman choice is stored as sex 2. Contacts keep the order they were added in, so this
        // one is at index 1 and gets id 8.
        addContact(form, "林小姐", "13911110008", R.id.rb_sex_woman);
        click(form, R.id.tv_add);
        // The form closes only once the save completes, so the test waits for it instead of
        // asserting straight away.
        waitFor(form::isFinishing);

        JsonObject dealer = server.find("dealers", "dealer_name", "深圳比亚迪4S店");
        assertEquals(2, dealer.get("sales_id").getAsInt());
        assertEquals(440305, dealer.getAsJsonObject("county").get("id").getAsInt());
        assertEquals("深南大道9号", dealer.get("address").getAsString());
        assertEquals(8, dealer.getAsJsonObject("area").get("id").getAsInt());
        assertEquals("3500", dealer.get("acreage").getAsString());
        // Main brands typed as one comma-separated text are stored as an array of two.
        assertEquals(2, dealer.getAsJsonArray("main_brand").size());
        assertEquals("{\"garage\":\"1\",\"finance\":\"0\",\"decoration\":\"1\"}", dealer.get("matched").toString());
        JsonArray contacts = dealer.getAsJsonArray("contacts");
        assertEquals("林小姐", contacts.get(1).getAsJsonObject().get("contact_name").getAsString());
        assertEquals(2, contacts.get(1).getAsJsonObject().get("sex").getAsInt());
        assertEquals(8, contacts.get(1).getAsJsonObject().get("id").getAsInt());

        // Once the form's result is answered to the list, the new dealer is listed and the row
        // count becomes 5.
        answer(list, form);
        tap(shown(list, "深圳比亚迪4S店"));
        assertEquals(5, dealers());
        DealerSalesDetailsActivity details = next(list, DealerSalesDetailsActivity.class);
        // The details load asynchronously, so the name field is awaited before the other fields
        // are read.
        waitFor(() -> "深圳比亚迪4S店".equals(text(details, R.id.et_dealer_name)));
        // The address shows province, city and county joined by single spaces.
        assertEquals("广东省 深圳市 南山区", text(details, R.id.tv_choose_address));
        assertEquals("深南大道9号", text(details, R.id.et_detail_address));
        assertEquals("深圳片区", text(details, R.id.et_area_id));
        assertEquals("3500", text(details, R.id.et_acreage));
        assertEquals("比亚迪,腾势", text(details, R.id.et_main_brand));
        // The checkboxes mirror matched: decoration on and finance off.
        assertTrue(((CheckBox) details.getID(R.id.cb_decoration)).isChecked());
        assertFalse(((CheckBox) details.getID(R.id.cb_finance)).isChecked());
        assertEquals(Arrays.asList("黄经理", "林小姐"), contacts(details));
    }

    @Test
    public void editDeletesAndChangesContactsAndRenamesTheDealer() {
        // This is the dealer stored with id 1 and two contacts, and the second contact is deleted
        // below.
        tap(shown(list, "南京大众4S店"));
        DealerSalesDetailsActivity details = next(list, DealerSalesDetailsActivity.class);
        waitFor(() -> contacts(details).size() == 2);
        clickText(details.getWindow().getDecorView(), "修改");
        DealerSalesEditActivity edit = next(details, DealerSalesEditActivity.class);
        waitFor(() -> contacts(edit).size() == 2);

        // bind builds the row at the given position, and clicking the second row opens that saved
        // contact.
        bind(edit.getID(R.id.contact_list_view), 1).performClick();
        AddContactActivity chen = next(edit, AddContactActivity.class);
        clickText(chen.getWindow().getDecorView(), "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog's positive button deletes the contact, and the contact screen then
        // finishes by itself.
        waitFor(chen::isFinishing);
        answer(edit, chen);
        waitFor(() -> contacts(edit).size() == 1);

        bind(edit.getID(R.id.contact_list_view), 0).performClick();
        AddContactActivity wang = next(edit, AddContactActivity.class);
        // A saved contact opens titled 修改联系人, and its change is written to server at once, before
        // the dealer itself is saved.
        assertEquals("修改联系人", text(wang, R.id.tv_base_title));
        type(wang, R.id.et_mobile, "13911119999");
        click(wang, R.id.tv_add);
        waitFor(wang::isFinishing);
        assertEquals("13911119999", server.find("dealers", "id", 1).getAsJsonArray("contacts").get(0).getAsJsonObject().get("mobile").getAsString());
        answer(edit, wang);
        // Both the reload and the row count are awaited, so no call is still running when the next
        // contact is added.
        waitFor(() -> noCallRunning() && contacts(edit).size() == 1);

        // A contact added here and not saved yet is changed on the form, not on the stand-in.
        addContact(edit, "吴先生", "13911110009", R.id.rb_sex_man);
        bind(edit.getID(R.id.contact_list_view), 1).performClick();
        AddContactActivity wu = next(edit, AddContactActivity.class);
        // The unsaved row keeps the title 添加联系人, which tells it apart from the saved contact
        // above.
        assertEquals("添加联系人", text(wu, R.id.tv_base_title));
        type(wu, R.id.et_true_name, "吴经理");
        click(wu, R.id.tv_add);
        answer(edit, wu);
        type(edit, R.id.et_dealer_name, "南京大众旗舰店");
        // Saving the edit form sends the rename together with the pending contact.
        click(edit, R.id.tv_add);
        waitFor(edit::isFinishing);

        JsonObject dealer = server.find("dealers", "id", 1);
        assertEquals("南京大众旗舰店", dealer.get("dealer_name").getAsString());
        // The stored contacts are now the kept one and the renamed new one, in that order, and
        // names() turns them into a JSON array of contact_name values for the comparison.
        assertEquals("[\"王经理\",\"吴经理\"]", names(dealer.getAsJsonArray("contacts")));
        // The mobile changed earlier survives the save of the whole dealer.
        assertEquals("13911119999", dealer.getAsJsonArray("contacts").get(0).getAsJsonObject().get("mobile").getAsString());
        // Answering back down the chain makes the details screen show the new name and both
        // contacts, and the list shows the renamed dealer once details has finished.
        answer(details, edit);
        waitFor(() -> "南京大众旗舰店".equals(text(details, R.id.et_dealer_name)) && contacts(details).size() == 2);
        details.finish();
        answer(list, details);
        shown(list, "南京大众旗舰店");
    }

    @Test
    public void theAddFormRefusesAMissingRegionAddressAreaNameOrBrand() {
        // Each step fills one more field and checks that the next missing one is refused, in the
        // order region, detail address, area, name, brand.
        AddDealerSalesActivity form = openTheForm();
        // The region is refused before the region data is even awaited, so this first check needs
        // no loading.
        click(form, R.id.tv_add);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        waitFor(() -> regionsRead(form));
        click(form, R.id.rel_choose_address);
        pickRegion("江苏省", "苏州市", "吴中区");
        click(form, R.id.tv_add);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_detail_address, "东吴路1号");
        click(form, R.id.tv_add);
        assertEquals("请选择所属区域", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.rel_choose_area, ChooseDealerAreaIDActivity.class, "  苏州片区");
        click(form, R.id.tv_add);
        assertEquals("请输入经销商名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_dealer_name, "苏州大众4S店");
        click(form, R.id.tv_add);
        assertEquals("请输入主营品牌", ShadowToast.getTextOfLatestToast());
        // After all the refusals, the form is still open and server still holds only the four
        // dealers it started with.
        assertFalse(form.isFinishing());
        assertEquals(4, server.list("dealers").size());
    }

    @Test
    public void theAddAndEditFormsTakeACityWithoutCounties() {
        AddDealerSalesActivity form = openTheForm();
        waitFor(() -> regionsRead(form));
        click(form, R.id.rel_choose_address);
        pickRegion("广东省", "东莞市");
        // A city without counties leaves a trailing space where the county would go: province,
        // space, city, space, then nothing.
        assertEquals("广东省 东莞市 ", text(form, R.id.tv_choose_address));

        tap(shown(list, "南京大众4S店"));
        DealerSalesDetailsActivity details = next(list, DealerSalesDetailsActivity.class);
        clickText(details.getWindow().getDecorView(), "修改");
        DealerSalesEditActivity edit = next(details, DealerSalesEditActivity.class);
        // The edit screen waits for both the region data and the dealer's loaded name before the
        // address is picked.
        waitFor(() -> regionsRead(edit) && "南京大众4S店".equals(text(edit, R.id.et_dealer_name)));
        click(edit, R.id.rel_choose_address);
        pickRegion("广东省", "东莞市");
        assertEquals("广东省 东莞市 ", text(edit, R.id.tv_choose_address));
    }

    @Test
    public void settingsKeepTheNoticeSetTheStateAndLogOut() {
        checkSettings(home, DealerSalesSettingActivity.class, 2);
    }

    private AddDealerSalesActivity openTheForm() {
        // The list's 添加 text opens the add form.
        clickText(list.getWindow().getDecorView(), "添加");
        return next(list, AddDealerSalesActivity.class);
    }

    /** Adds a contact through the form's 添加联系人. */
    private static void addContact(Activity form, String name, String mobile, int sex) {
        // The sex is passed as the id of the radio button to click, e.g. R.id.rb_sex_woman.
        click(form, R.id.lin_add_contact);
        AddContactActivity contact = next(form, AddContactActivity.class);
        type(contact, R.id.et_true_name, name);
        type(contact, R.id.et_mobile, mobile);
        click(contact, sex);
        click(contact, R.id.tv_add);
        answer(form, contact);
    }

    private int dealers() {
        // ListView.getCount gives the adapter's row count, so rows off screen are counted too.
        return ((ListView) list.getID(R.id.list_view)).getCount();
    }

    /** The names in the screen's contact list. */
    private static List<String> contacts(Activity screen) {
        RecyclerView contacts = screen.findViewById(R.id.contact_list_view);
        List<String> names = new ArrayList<>();
        // Walks every adapter position up to getItemCount and reads tv_name from the row that bind
        // returns.
        for (int i = 0; i < contacts.getAdapter().getItemCount(); i++) {
            names.add(text(bind(contacts, i), R.id.tv_name));
        }
        return names;
    }

    private static String names(JsonArray contacts) {
        JsonArray names = new JsonArray();
        // Collects the contact_name values into a JSON array, so two contacts give text of the
        // form ["a","b"].
        contacts.forEach(c -> names.add(c.getAsJsonObject().get("contact_name")));
        return names.toString();
    }
}
