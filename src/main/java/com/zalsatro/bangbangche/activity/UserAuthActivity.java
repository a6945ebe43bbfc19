/*
 * Runs a screen where the user enters name, profession, region and detailed address, attaches
 * either an ID card or a business card photo, and submits everything as a multipart request.
 * ButterKnife binds the widgets in setContentView, initUI creates the cropping and permission
 * helpers, and startFunction installs the listeners. Tapping a card tile clears the chosen file
 * and opens a camera/album chooser. Results come back through onActivityResult, where a region
 * reply fills the address and region ids and the cropping helper turns a photo into updateFile.
 * subApply then validates the form and posts it, with imgType deciding the auth type sent.
 */
package com.zalsatro.bangbangche.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.CheckPermission;
import com.zalsatro.bangbangche.Utils.CropImageUtils;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.zalsatro.bangbangche.dialog.photodialog.AlertChooser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UserAuthActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_profession)
    EditText etProfession;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lin_choose_address)
    LinearLayout linChooseAddress;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.rb_id_card)
    RadioButton rbIdCard;
    @BindView(R.id.rb_business_card)
    RadioButton rbBusinessCard;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.img_id_card)
    ImageView imgIdCard;
    @BindView(R.id.rel_ic_card)
    RelativeLayout relIcCard;
    @BindView(R.id.img_business_card)
    ImageView imgBusinessCard;
    @BindView(R.id.rel_business_card)
    RelativeLayout relBusinessCard;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    /**
     * Created in initUI; its negativeButton override shows a prompt when the permission request is
     * refused.
     */
    private CheckPermission checkPermission;
    private Uri myUri;
    private CropImageUtils cropImageUtils;
    Uri photoUri;
    /**
     * Filled from the region reply; both stay 0 if no region was picked or the extras are missing,
     * and are sent as text with the application.
     */
    private int city_id;
    private int province_id;
    //0身份证，1名片
    private int imgType;
    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_userauth);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just inflated; binding earlier would fail the required-view checks.
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("身份认证");
    }

    @Override
    protected void initUI() {
        cropImageUtils = new CropImageUtils(this);
        checkPermission = new CheckPermission(this) {
            @Override
            public void permissionSuccess() {
            }

            @Override
            public void negativeButton() {
                ToastMessage("权限申请失败！");
            }
        };
        // Runtime permissions exist only from API 23, so older releases skip the request entirely;
        // 101 is the request code handed to CheckPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission.permission(101);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkID) {
                // Only the tile that matches the checked button is shown. A check id that matches
                // neither button leaves both tiles as they were.
                if (checkID == rbIdCard.getId()) {
                    relIcCard.setVisibility(View.VISIBLE);
                    relBusinessCard.setVisibility(View.GONE);
                } else if (checkID == rbBusinessCard.getId()) {
                    relIcCard.setVisibility(View.GONE);
                    relBusinessCard.setVisibility(View.VISIBLE);
                }
            }
        });
        relIcCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing updateFile and the preview forces a fresh photo for this tile: until
                // cropPictureFinish runs again, subApply refuses to submit.
                updateFile=null;
                imgIdCard.setImageResource(0);
                displayWindow();
                // imgType is read only later, when the cropped result arrives, so setting it after
                // the chooser is shown still routes the image to this tile.
                imgType=0;
            }
        });
        relBusinessCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFile=null;
                imgBusinessCard.setImageResource(0);
                displayWindow();
                imgType=1;
            }
        });
        linChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(UserAuthActivity.this,RegionSelectActivity.class);
                // Request code 1000 starts the region picker; onActivityResult recognises its
                // reply by result code 5002, not by this request code.
                startActivityForResult(intent,1000);
            }
        });
            tvSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subApply();
                }
            });
        }

        @Override
        protected void onActivityResult ( int requestCode, int resultCode, Intent intent){
            // Only result code 5002 is treated as a region reply. Its address text is shown and
            // both ids are stored, each defaulting to 0 if the extra is absent.
            if (resultCode == 5002) {
                if (intent.hasExtra("address")) {
                    Log.e("Test", "address:" + intent.getStringExtra("address"));
                    tvAddress.setText(intent.getStringExtra("address"));
                    province_id = intent.getIntExtra("province_id", 0);
                    city_id = intent.getIntExtra("city_id", 0);
                } else {
                    ToastMessage("null");
                }
            }
            // Every result, region replies included, is also passed to the cropping helper. A
            // photo that was taken or picked is sent back to cropPicture, and the cropped path
            // finally arrives in cropPictureFinish.
            cropImageUtils.onActivityResult(requestCode, resultCode, intent, new CropImageUtils.OnResultListener() {
                @Override
                public void takePhotoFinish(String path) {
                    cropImageUtils.cropPicture(path);
                }

                @Override
                public void selectPictureFinish(String path) {
                    cropImageUtils.cropPicture(path);
                }

                @Override
                public void cropPictureFinish(String path) {
                    // imgType 0 previews the crop in the ID card view and 1 in the business card
                    // view; any other value skips the preview but still records the file.
                    if (imgType==0){
                    GlideUtils.LoadImg(imgIdCard, path);}
                    else if (imgType==1){
                        GlideUtils.LoadImg(imgBusinessCard,path);
                    }
                    updateFile = new File(path);
                }
            });

        }

        private File file;

        private void displayWindow () {
            // The name is built from whole seconds, so 12345678 ms gives cropped12345.jpg, and two
            // calls in the same second share a name. Both file and myUri are replaced on every
            // call.
            file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() / 1000 + ".jpg");
            myUri = Uri.fromFile(file);
            AlertChooser.Builder alertChooser = new AlertChooser.Builder(getActivity());
            alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser alertChooser) {
                    alertChooser.dismiss();
                }
            });
            // Camera and album choices only delegate to the cropping helper and close the chooser;
            // the cancel item just dismisses it.
            alertChooser.addItem("拍照", new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser alertChooser) {
                    cropImageUtils.takePhoto();
                    alertChooser.dismiss();
                }
            });
            alertChooser.addItem("相册", new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser alertChooser) {
                    cropImageUtils.openAlbum();
                    alertChooser.dismiss();
                }
            });
            alertChooser.show();
        }
        /**
         * 打开照像机
         */
        protected void openCarmera () {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, filename);
            // A MediaStore row titled with the current time in yyyy_MM_dd_HH_mm_ss form is
            // inserted first, and the camera writes its image to that row's uri, kept in photoUri;
            // the reply comes back with request code 1004.
            photoUri = this.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1004);
        }

        /**
         * 打开相册
         */
        protected void openGallery () {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Picks from the external image store with request code 1000, the same code the region
            // picker uses.
            startActivityForResult(intent, 1000);
        }

        /**
         * Resolves a uri to a file. For file uris it decodes the path and looks it up in the media
         * store; for content uris it reads the DATA column; for any other scheme it logs the
         * scheme and returns null.
         */
        public File getFileByUri (Uri uri){
            String path = null;
            if ("file".equals(uri.getScheme())) {
                path = uri.getEncodedPath();
                if (path != null) {
                    // Percent escapes are undone before the lookup, e.g. /sdcard/a%20b.jpg becomes
                    // /sdcard/a b.jpg, so that it can match the stored DATA value.
                    path = Uri.decode(path);
                    ContentResolver cr = this.getContentResolver();
                    StringBuffer buff = new StringBuffer();
                    buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                            .append("?").append(")");
                    Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.ImageColumns._ID,
                                    MediaStore.Images.ImageColumns.DATA},
                            buff.toString(), new String[]{path}, null);
                    int index = 0;
                    int dataIdx = 0;
                    // Each matching row overwrites index and path, so the last row wins. With no
                    // rows, path keeps the decoded value and index stays 0.
                    for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                        index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                        index = cur.getInt(index);
                        dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        path = cur.getString(dataIdx);
                    }
                    cur.close();
                    // A non-zero id only builds a content uri, which is printed; the returned file
                    // still comes from path.
                    if (index != 0) {
                        Uri u = Uri.parse("content://media/external/images/media/" + index);
                        System.out.println("temp uri is :" + u);
                    }
                }
                if (path != null) {
                    return new File(path);
                }
            } else if ("content".equals(uri.getScheme())) {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                // Only the first row is read, and getColumnIndexOrThrow throws if the provider has
                // no DATA column.
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                }
                if (cursor != null) {
                    cursor.close();
                }

                // With no cursor or no row, path stays null and null is returned.
                return path == null ? null : new File(path);
            } else {
                Log.i("Test", "Uri Scheme:" + uri.getScheme());
            }

            return null;
        }

        private File updateFile;

        /**
         * Checks run in this order: name, profession, region, detail address, image. The first one
         * that fails shows its prompt and returns before any request is made.
         */
        private void subApply() {
            String etname = etName.getText().toString().trim();
            if (TextUtils.isEmpty(etname)) {
                ToastMessage("请输入真实姓名");
                return;
            }
            String zhiye = etProfession.getText().toString().trim();
            if (TextUtils.isEmpty(zhiye)) {
                ToastMessage("请输入职业");
                return;
            }
            String address = tvAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastMessage("请选择地区");
                return;
            }
            String addressDetail = etDetailAddress.getText().toString().trim();
            if (TextUtils.isEmpty(addressDetail)) {
                ToastMessage("请输入详细地址");
                return;
            }
            if (updateFile==null){
                ToastMessage("请选择图片");
                return;
            }
            Map<String, String> m = new HashMap<>();
            // imgType 1 sends visiting_card; 0 or any other value sends id_card.
            m.put("auth_type", imgType == 1 ? "visiting_card" : "id_card");
            m.put("true_name", etname);
            m.put("profession", zhiye);
            m.put("province_id", String.valueOf(province_id));
            m.put("city_id", String.valueOf(city_id));
            // Region text and detail are joined with no separator, so region X and detail Y 5 send
            // XY 5.
            m.put("address", address + addressDetail);
            // The image goes as multipart part card_img to user/auth_apply, and the reply is
            // parsed as a LoginEntity.
            HttpUtils.getInstance().postFile(m, "card_img", updateFile, "user/auth_apply", new AllCallback<LoginEntity>(LoginEntity.class) {
                @Override
                public void onError(Call call, Exception e) {
                    ToastMessage("网络异常");
                }

                @Override
                public void onResponse(LoginEntity response) {
                    if (response != null) {
                        // Code 200 shows the server message, returns result code 4003 to the
                        // caller and closes the screen. Any other code shows the message and keeps
                        // the form open, and a null reply shows a server-error prompt.
                        if (response.getCode() == 200) {
                            ToastMessage(response.getMsg());
                            Intent intent = new Intent();
                            setResult(4003, intent);
                            finish();
                        } else {
                            ToastMessage(response.getMsg());
                        }
                    } else {
                        ToastMessage("服务器异常");
                    }
                }
            });

        }

    }
