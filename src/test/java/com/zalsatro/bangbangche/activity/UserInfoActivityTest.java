/*
 * Tests the profile screen opened from the home screen. Name, sex and birthday are saved by the
 * title's right button and must reach both the server's user row and the user cached in
 * MyApplication. The verification form takes a region and an ID photo; after submitting, the
 * status shows 审核中, also after the profile is reopened. takePhoto plays the camera and crop apps
 * by writing the picture where each intent points, and find locates the DatePicker inside the
 * dialog.
 */
package com.zalsatro.bangbangche.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AppTestCase {
    /**
     * Kept so the verification test can reopen the profile from the same home screen.
     */
    private MainActivity main;
    private UserInfoActivity info;

    @Before
    public void openTheProfileFromTheHome() throws Exception {
        login("13800000001");
        // granted before, so the screens ask for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_user_info);
        info = next(main, UserInfoActivity.class);
    }

    @Test
    public void nameSexAndBirthdayAreKeptByTheServerAndTheCachedUser() {
        assertEquals("张三", text(info, R.id.et_name));
        type(info, R.id.et_name, "张小三");
        click(info, R.id.rb_sex_man);
        click(info, R.id.rel_birthday);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the field reads 1990-05-20.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1990, 4, 20);
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("1990-05-20", text(info, R.id.tv_birthday));
        click(info, R.id.tv_title_right);
        // The save is not complete when the click returns, so the test waits for the cached user
        // to change before checking that the screen finished.
        waitFor(() -> "张小三".equals(MyApplication.getInstance().getUserInfo().getTrue_name()));
        assertTrue(info.isFinishing());

        // The birthday is compared as the number DateUtils.getTime gives for midnight of that
        // date, in both the cache and the server row.
        long birthday = Long.parseLong(DateUtils.getTime("1990-05-20 00:00:00"));
        LoginEntity.DataBean cached = MyApplication.getInstance().getUserInfo();
        assertEquals(1, cached.getSex());
        assertEquals(birthday, cached.getBirthday());
        JsonObject user = server.find("users", "id", 1);
        assertEquals("张小三", user.get("true_name").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals(birthday, user.get("birthday").getAsLong());
    }

    @Test
    public void applyingWithARegionAndAnIdPhotoPutsTheUserUnderReview() throws Exception {
        assertEquals("未认证", text(info, R.id.tv_status));
        click(info, R.id.rel_auth);
        UserAuthActivity auth = next(info, UserAuthActivity.class);
        type(auth, R.id.et_name, "张三");
        type(auth, R.id.et_profession, "教师");
        click(auth, R.id.lin_choose_address);
        RegionSelectActivity region = next(auth, RegionSelectActivity.class);
        tap(shown(region, "江苏省"));
        tap(shown(region, "南京市"));
        // The two taps pick the province and then the city, which the form shows joined as 江苏省南京市.
        answer(auth, region);
        assertEquals("江苏省南京市", text(auth, R.id.tv_address));
        type(auth, R.id.et_detail_address, "科技路1号");
        // The photo is arbitrary bytes; the test only checks that the same bytes reach the file
        // the server records.
        byte[] photo = "card".getBytes();
        takePhoto(auth, R.id.rel_ic_card, photo);
        click(auth, R.id.tv_sub);
        waitFor(auth::isFinishing);
        answer(info, auth);
        assertEquals("审核中", text(info, R.id.tv_status));

        JsonObject apply = server.find("auth_applies", "user_id", 1);
        assertEquals("id_card", apply.get("auth_type").getAsString());
        // Province and city go to the server as ids, not names.
        assertEquals(320000, apply.get("province_id").getAsInt());
        assertEquals(320100, apply.get("city_id").getAsInt());
        assertEquals("江苏省南京市科技路1号", apply.get("address").getAsString());
        // card_img is read as a file path, and that file's bytes must equal the photo.
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(apply.get("card_img").getAsString())));
        assertEquals(1, server.find("users", "id", 1).get("is_auth").getAsInt());

        // Reopening from the home screen shows that a new profile screen also reads 审核中, not only
        // the one that was updated.
        info.finish();
        click(main, R.id.tv_user_info);
        assertEquals("审核中", text(next(main, UserInfoActivity.class), R.id.tv_status));
    }

    @Test
    public void anUploadedAvatarIsShown() throws Exception {
        // A real PNG from the app's resources is used, so the uploaded avatar can become the
        // ImageView's drawable.
        byte[] photo = Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi/icon_app_logo.png"));
        takePhoto(info, R.id.img_head, photo);
        waitFor(() -> !server.find("users", "id", 1).get("avatar").getAsString().isEmpty());
        // The avatar is stored as /upload/ plus a key, and that key looks up the saved file's path
        // in the server state's uploads map.
        String kept = server.find("users", "id", 1).get("avatar").getAsString().replace("/upload/", "");
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(server.state.getAsJsonObject("uploads").get(kept).getAsString())));
        ImageView head = (ImageView) info.findViewById(R.id.img_head);
        waitFor(() -> head.getDrawable() != null);
    }

    /** Taps the entry, 拍照 in the chooser, and answers the camera and the crop app with the picture. */
    private static void takePhoto(Activity form, int entry, byte[] picture) throws Exception {
        click(form, entry);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // The camera intent comes first and the crop intent second. For each, the picture is
        // written under the form's cache dir with the output Uri's last path segment, then
        // RESULT_OK is delivered, so the app reads back these bytes.
        for (String action : new String[]{MediaStore.ACTION_IMAGE_CAPTURE, "com.android.camera.action.CROP"}) {
            Intent intent = nextIntent(form);
            assertEquals(action, intent.getAction());
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.write(new File(form.getCacheDir(), output.getLastPathSegment()).toPath(), picture);
            shadowOf(form).receiveResult(intent, Activity.RESULT_OK, null);
        }
    }

    /**
     * Searches depth-first from root, including root itself, and returns the first view of the
     * type in child order, or null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
