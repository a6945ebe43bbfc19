/*
 * Robolectric tests of the new-car recommendation form, opened from the main screen as a customer
 * account. They cover filling the form through its car, seller and date pickers, the order of its
 * validation messages, the brand search, and the camera-and-crop photo path through the app's
 * content URIs. They also cover the adviser list when an adviser lacks an index letter. The stub
 * server's sales_orders records show what a submission sent. fill is static, so other tests reuse
 * it to submit the same order.
 */
package com.zalsatro.bangbangche.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.View.QuickIndexBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewCarRecommendActivityTest extends AppTestCase {
    /**
     * Set before each test to the form started from the main screen, the way the app launches it.
     */
    private NewCarRecommendActivity form;

    @Before
    public void openTheFormFromMain() throws Exception {
        login("13800000001");
        // granted before, so the form asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The form is reached by clicking on the main screen, so its starting intent is the one
        // the app builds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_new_car_recommend);
        form = next(main, NewCarRecommendActivity.class);
    }

    @Test
    public void aFilledFormReachesTheChosenSellerAndShowsTheSuccessPage() {
        fill(form);
        assertEquals("2018款 30周年年型 45 TFSI 时尚型", text(form, R.id.tv_selected_car));
        // Once a car is picked, the add-car row is hidden in favour of the chosen model.
        assertEquals(View.GONE, form.findViewById(R.id.lin_add_car).getVisibility());
        assertEquals("王五", text(form, R.id.tv_sale_name));
        assertEquals("一周内", text(form, R.id.tv_pay_date));
        click(form, R.id.tv_sub);
        SubSuccessActivity success = next(form, SubSuccessActivity.class);
        // A successful submit both opens the success page and closes the form.
        assertTrue(form.isFinishing());

        // The order is looked up by the signed-in customer's user id 1. The assertions map the
        // form to stored values: seller 王五 is sales_id 3, the women button is custom_sex 0, 一周内 is
        // 7day, no photo leaves price_img empty, and a new order has status 1.
        JsonObject order = server.find("sales_orders", "user_id", 1);
        assertEquals(3, order.get("sales_id").getAsInt());
        assertEquals(2, order.get("model_id").getAsInt());
        assertEquals("奥迪A4L", order.getAsJsonObject("car_info").get("series_title").getAsString());
        assertEquals("李女士", order.get("custom_name").getAsString());
        assertEquals("13912345678", order.get("custom_mobile").getAsString());
        assertEquals(0, order.get("custom_sex").getAsInt());
        assertEquals("7day", order.get("buy_date").getAsString());
        assertEquals("3000", order.get("wish_commission").getAsString());
        assertEquals("周末看车", order.get("note").getAsString());
        assertEquals("", order.get("price_img").getAsString());
        assertEquals(1, order.get("status").getAsInt());

        click(success, R.id.tv_finish);
        assertTrue(success.isFinishing());
    }

    @Test
    public void aMissingCarNameOrPhoneOrABadPhoneIsRefused() {
        // The checks run in a fixed order, car first, then name, then phone, then phone format.
        // Each click shows only the first failing message.
        click(form, R.id.tv_sub);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        fill(form);
        type(form, R.id.et_buyer_name, "");
        click(form, R.id.tv_sub);
        assertEquals("请输入顾客姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_buyer_name, "李女士");
        type(form, R.id.et_buyer_phone, "");
        click(form, R.id.tv_sub);
        assertEquals("请输入顾客电话", ShadowToast.getTextOfLatestToast());
        // Ten digits instead of eleven, so the number is present but refused as malformed.
        type(form, R.id.et_buyer_phone, "1391234567");
        click(form, R.id.tv_sub);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // No refused attempt stored an order, and the form is still open.
        assertNull(server.find("sales_orders", "user_id", 1));
        assertFalse(form.isFinishing());
    }

    @Test
    public void theBrandSearchNarrowsTheList() {
        click(form, R.id.lin_add_car);
        AllCarBrandActivity brands = next(form, AllCarBrandActivity.class);
        // The unfiltered list includes 奔驰, so its later absence proves the search narrowed the
        // list.
        shown(brands, "奔驰");
        click(brands, R.id.img_title_right);
        CarSearchActivity search = next(brands, CarSearchActivity.class);
        type(search, R.id.et_search, "宝");
        click(search, R.id.tv_search);
        // The search screen's result is handed back to the brand list, which then reloads with
        // only matching brands.
        answer(brands, search);
        waitFor(() -> findText(brands.getWindow().getDecorView(), "奔驰") == null);
        shown(brands, "宝马");
        assertNull(findText(brands.getWindow().getDecorView(), "奥迪"));
    }

    @Test
    public void aCameraPhotoIsCroppedIntoTheFormAndUploaded() throws Exception {
        fill(form);
        // The photo row offers a dialog. Choosing 拍照 must start the camera with an output URI in
        // the app's cache folder.
        click(form, R.id.rel_choose_price_pic);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = nextIntent(form);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test plays the camera app, writing the picture to the given output and returning no
        // data, so the form must read the file itself.
        write(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), "photo");
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = nextIntent(form);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request must point at the file the camera wrote, which is checked by its
        // contents.
        assertEquals("photo", new String(Files.readAllBytes(fileOf(crop.getData()).toPath()), StandardCharsets.UTF_8));
        write(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), "cropped");
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, null);

        click(form, R.id.tv_sub);
        next(form, SubSuccessActivity.class);
        String stored = server.find("sales_orders", "user_id", 1).get("price_img").getAsString();
        // The uploaded file's path is stored on the order. Its bytes match the cropped output, not
        // the camera shot.
        assertArrayEquals("cropped".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(Paths.get(stored)));
    }

    @Test
    public void anAdviserWithoutALetterIsListedAndTheIndexBarStillSearches() {
        // The first adviser loses its letter before the list loads. It must still be listed, while
        // the others keep their index.
        server.list("advisers").get(0).getAsJsonObject().remove("letter");
        AllSaleListActivity advisers = Robolectric.buildActivity(AllSaleListActivity.class).setup().get();
        RecyclerView list = advisers.getID(R.id.lv_contact);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View wang = bind(list, 1);
        assertEquals("王五", text(wang, R.id.tv_name));
        assertEquals("W", text(wang, R.id.tv_index));
        // A touch on "A" searches the letters, the missing one first.
        ((QuickIndexBar) advisers.getID(R.id.qib)).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The index bar's search must cope with the missing letter and leave the screen open.
        assertFalse(advisers.isFinishing());
    }

    /** Fills the whole form through its pickers: an Audi A4L, the seller 王五, within a week. */
    static void fill(NewCarRecommendActivity form) {
        pickCar(form, R.id.lin_add_car, "奥迪", "奥迪A4L", "2018款 30周年年型 45 TFSI 时尚型");
        // The seller comes from the newer seller picker. The submitted order stores that seller's
        // id.
        pick(form, R.id.rel_choose_sale, AllSaleListNewActivity.class, "王五");
        pick(form, R.id.rel_choose_pay_date, PayCarTimeActivity.class, "一周内");
        type(form, R.id.et_buyer_name, "李女士");
        type(form, R.id.et_buyer_phone, "13912345678");
        // The women option is what the server later records as custom_sex 0.
        click(form, R.id.rb_sex_women);
        type(form, R.id.et_commission_price, "3000");
        type(form, R.id.et_remarks, "周末看车");
    }

    /** What the device's camera or crop app does: writes the picture to the output it was given. */
    private void write(Uri output, String picture) throws Exception {
        Files.write(fileOf(output).toPath(), picture.getBytes(StandardCharsets.UTF_8));
    }

    /** The file behind the app's shared content URI (file_paths: the cache folder). */
    private File fileOf(Uri uri) {
        // The URI must belong to the app's FileProvider. Only its last path segment is used, so
        // the file is expected directly in the cache folder.
        assertEquals(form.getPackageName() + ".fileprovider", uri.getAuthority());
        return new File(form.getCacheDir(), uri.getLastPathSegment());
    }
}
