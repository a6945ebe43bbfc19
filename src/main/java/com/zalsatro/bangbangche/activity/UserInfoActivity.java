/*
 * Shows and edits the signed-in user's profile: name, phone, sex, birthday, verification status
 * and avatar. initUI fills the views from the user info held by MyApplication and prepares a
 * birthday picker whose range depends on the stored birthday. startFunction wires clicks for the
 * picker, the verification screen and the avatar chooser. The title bar's save action posts the
 * edited fields and, on success, closes the screen and refetches the user info to store it. Avatar
 * images come back through onActivityResult, where CropImageUtils chains take or pick, then crop,
 * then upload, and the uploaded URL reaches imgHead through a Handler.
 */
package com.zalsatro.bangbangche.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.Entity.UpDateAvatarEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.CheckPermission;
import com.zalsatro.bangbangche.Utils.CropImageUtils;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.zalsatro.bangbangche.View.CircleImageView;
import com.zalsatro.bangbangche.dialog.photodialog.AlertChooser;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.feezu.liuli.timeselector.TimeSelector;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_chu)
    TextView tvChu;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.rel_auth)
    RelativeLayout relAuth;
    /**
     * Created only in initUI and only when user info exists; the birthday row's click calls show
     * on it.
     */
    TimeSelector timeSelector;
    @BindView(R.id.rg_group)
    RadioGroup sexGroup;
    @BindView(R.id.rb_sex_man)
    RadioButton sexMan;
    @BindView(R.id.rb_sex_woman)
    RadioButton sexWoMan;
    /**
     * Receives the camera output Uri in openCarmera: a MediaStore entry before Android 7.0, or a
     * FileProvider Uri for file from 7.0 on.
     */
    Uri photoUri;
    private Uri myUri;
    /**
     * Set by displayWindow to a fresh cache-dir path; openCarmera's 7.0+ branch hands this file to
     * the camera, so it relies on displayWindow having set it.
     */
    private File file;
    /**
     * Snapshot of the user info taken in initUI; the verification click and onActivityResult read
     * and update this copy.
     */
    private LoginEntity.DataBean userInfoBean;
    private CropImageUtils cropImageUtils;

    private CheckPermission checkPermission;
    /**
     * Binds the views before anything uses them, then sets up the title bar with a save action
     * that calls subUserInfo. On Android 6.0+ it requests permissions under request code 101.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_user_info);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("个人信息");
        setTitleRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subUserInfo();
            }
        });
        cropImageUtils = new CropImageUtils(this);
        // The anonymous CheckPermission supplies the outcome callbacks: success needs no action
        // here, and refusal only shows a toast.
        checkPermission = new CheckPermission(this) {
            @Override
            public void permissionSuccess() {
            }

            @Override
            public void negativeButton() {
                ToastMessage("权限申请失败！");
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission.permission(101);
        }
    }

    @Override
    protected void initUI() {
        userInfoBean = MyApplication.getInstance().getUserInfo();
        if (userInfoBean != null) {
            etName.setText(userInfoBean.getTrue_name());
            tvName.setText(userInfoBean.getUser_name());
            etPhone.setText(userInfoBean.getMobile());
            GlideUtils.LoadImg(imgHead, userInfoBean.getAvatar());
            // Sex 1 checks the man button and 0 the woman button. Any other value leaves both
            // unchecked, so saving without a choice sends an empty sex.
            if (userInfoBean.getSex() == 0) {
                sexMan.setChecked(false);
                sexWoMan.setChecked(true);
            } else if (userInfoBean.getSex() == 1) {
                sexMan.setChecked(true);
                sexWoMan.setChecked(false);
            } else {
                sexMan.setChecked(false);
                sexWoMan.setChecked(false);
            }

            // The label is filled through DateUtils.dataToYmd from the numeric birthday, even when
            // that value is zero or negative.
            tvBirthday.setText(DateUtils.dataToYmd(String.valueOf(userInfoBean.getBirthday())));

            // With no stored birthday (zero or negative), the picker spans from 80 years back to
            // today. Calendar months are zero-based, hence the +1: in March on the 15th of year Y,
            // the range is (Y-80)-3-16 10:34 to Y-3-15 17:34.
            if (userInfoBean.getBirthday() <= 0) {
                Calendar calendar = Calendar.getInstance();
                timeSelector = new TimeSelector(UserInfoActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picker returns a date, a space, then a time; only the part before
                        // the first space is shown, and subUserInfo later reads it from the label.
                        String date = time.substring(0, time.indexOf(" "));
                        tvBirthday.setText(date);
                    }
                }, String.valueOf(calendar.get(Calendar.YEAR) - 80) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH) + 1) +
                        " 10:34", String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) + " 17:34");
                timeSelector.setMode(TimeSelector.MODE.YMD);
            } else {
                Calendar calendar = Calendar.getInstance();
                // The range start is built from the stored birthday, which DateUtils splits into
                // year, month and day, so the picker opens at the current value; the end is today.
                timeSelector = new TimeSelector(UserInfoActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        String date = time.substring(0, time.indexOf(" "));
                        tvBirthday.setText(date);
                    }
                }, DateUtils.dataToY(String.valueOf(userInfoBean.getBirthday())) + "-" + DateUtils.dataToM(String.valueOf(userInfoBean.getBirthday())) + "-" + DateUtils.dataToD(String.valueOf(userInfoBean.getBirthday())) +
                        " 10:34", String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) + " 17:34");
                timeSelector.setMode(TimeSelector.MODE.YMD);
            }

            // Status codes 0, 1, 10 and -1 map to not verified, under review, verified and
            // rejected labels; any other code leaves the label unchanged.
            if (userInfoBean.getIs_auth() == 0) {
                tvStatus.setText("未认证");
            } else if (userInfoBean.getIs_auth() == 1) {
                tvStatus.setText("审核中");
            } else if (userInfoBean.getIs_auth() == 10) {
                tvStatus.setText("已认证");
            } else if (userInfoBean.getIs_auth() == -1) {
                tvStatus.setText("审核拒绝");
            }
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
        // These handlers use userInfoBean and timeSelector as set in initUI, which assigns them
        // only when user info exists.
        relBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelector.show();
            }
        });

        relAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the unverified (0) and rejected (-1) states open the verification screen,
                // under request 10023. The under-review and verified states just set the label
                // again.
                if (userInfoBean.getIs_auth() == 0) {
                    Intent intent = new Intent(UserInfoActivity.this, UserAuthActivity.class);
                    startActivityForResult(intent, 10023);
                } else if (userInfoBean.getIs_auth() == 1) {
                    tvStatus.setText("审核中");
                } else if (userInfoBean.getIs_auth() == 10) {
                    tvStatus.setText("已认证");
                } else if (userInfoBean.getIs_auth() == -1) {
                    Intent intent = new Intent(UserInfoActivity.this, UserAuthActivity.class);
                    startActivityForResult(intent, 10023);
                }
            }
        });

        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayWindow();
            }
        });
    }

    /**
     * Every result, whatever its request code, goes to CropImageUtils first. Its callbacks turn a
     * taken or picked picture into a crop request, and a finished crop into an upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        cropImageUtils.onActivityResult(requestCode, resultCode, intent, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imgUrl) {
                cropImageUtils.cropPicture(imgUrl);
            }

            @Override
            public void selectPictureFinish(String imgUrl) {
                cropImageUtils.cropPicture(imgUrl);
            }

            @Override
            public void cropPictureFinish(String imgUrl) {
                Log.e("Test", "上次的图片路径是：" + imgUrl);
                upDateAvatar(new File(imgUrl));
            }
        });
        // This checks the result code regardless of the request code. It marks the local copy as
        // under review (1), so a further tap on the row no longer opens the verification screen.
        if (resultCode == 4003) {
            userInfoBean.setIs_auth(1);
            tvStatus.setText("审核中");
        }
    }

    /**
     * Builds the avatar source chooser with cancel, camera and album entries; each entry dismisses
     * the chooser after starting its action.
     */
    private void displayWindow() {
        // The name uses whole seconds, so two calls within the same second produce the same path.
        file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() / 1000 + ".jpg");
        myUri = Uri.fromFile(file);
        AlertChooser.Builder alertChooser = new AlertChooser.Builder(getActivity());
        alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        });
        alertChooser.addItem("拍照", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                cropImageUtils.takePhoto();
                chooser.dismiss();
            }
        });
        alertChooser.addItem("相册", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                cropImageUtils.openAlbum();
                chooser.dismiss();
            }
        });
        alertChooser.show();
    }

    /**
     * Starts the camera with request code 1004, passing the target location through EXTRA_OUTPUT
     * so the full-size photo is written there.
     */
    protected void openCarmera() {
        //创建intent，准备开启摄像头
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //时间戳命名方式
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        //判断版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //Android7.0之前的版本：把文件插入到系统图库
            String filename = timeStampFormat.format(new Date());
            // Before Android 7.0, a new gallery entry titled with the yyyy_MM_dd_HH_mm_ss
            // timestamp is inserted, and its Uri becomes the output target.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, filename);
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            //如果是7.0以上的版本，用下面的意图和方法获得共享文件的Uri
            photoUri = FileProvider.getUriForFile(this, "com.zalsatro.bangbangche.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        //开启摄像头
        startActivityForResult(intent, 1004);
    }

    /**
     * Opens an image picker over external MediaStore images with request code 1000.
     */
    protected void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1000);
    }

    /**
     * Collects the edited fields and posts them to user/edit_user_info. A midnight time is
     * appended to the birthday label before DateUtils.getTime converts it for the request.
     */
    private void subUserInfo() {
        //保存基本信息
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        int sexId = sexGroup.getCheckedRadioButtonId();
        // Stays empty when no radio button is checked; 1 means man and 0 woman, matching initUI.
        String sex = "";
        if (sexId == sexMan.getId()) {
            sex = "1";
        } else if (sexId == sexWoMan.getId()) {
            sex = "0";
        }
        String birthday = tvBirthday.getText().toString().trim();
        birthday = DateUtils.getTime(birthday + " 00:00:00");

        Map<String, String> params = new HashMap<>();
        params.put("true_name", name);
        params.put("mobile", phone);
        params.put("sex", sex);
        params.put("birthday", birthday);
        // The param keys are the server's field names, and the callback parses the response body
        // as LoginEntity.
        HttpUtils.getInstance().post(params, "user/edit_user_info", new AllCallback<LoginEntity>(LoginEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(LoginEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());
                        // The screen closes before the refetch, but the nested request still runs.
                        // On code 200 it replaces the stored user info so other screens see the
                        // edits; refetch errors are ignored.
                        finish();
                        //重新获取并保存用户信息
                        HttpUtils.getInstance().getUserInfo(new AllCallback<LoginEntity>(LoginEntity.class) {
                            @Override
                            public void onError(Call call, Exception e) {

                            }

                            @Override
                            public void onResponse(LoginEntity response) {
                                if (response != null && response.getCode() == 200) {
                                    MyApplication.getInstance().saveUserInfo(response.getData());
                                }
                            }
                        });
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("服务器异常");
                }
            }
        });
    }

    /**
     * Upload callbacks deliver the avatar URL here with what set to 200. Glide then loads it on
     * the looper of the thread that built the handler, which for an activity field is the main
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                String url = (String)msg.obj;
                GlideUtils.LoadImg(imgHead, url);
            }
        }
    };

    /**
     * 上传头像
     */
    private void upDateAvatar(File file) {
        // Uploads the cropped file as the multipart field header_file, and every failure path
        // shows the same toast.
        if (file == null) {
            ToastMessage("上传失败");
        } else {
            String tokenStr = "";
            // Auth parameters go in the query string only when a user is logged in and user info
            // is present; otherwise the request is sent without them.
            if (MyApplication.getInstance().getUserIsLogin()) {
                if (MyApplication.getInstance().getUserInfo() != null) {
                    long timestamp = System.currentTimeMillis() / 1000;
                    // HttpUtils computes the sign from the token and the current time in seconds,
                    // and that same timestamp is sent next to it.
                    tokenStr = "?token=" + MyApplication.getInstance().getUserInfo().getToken() + "&sign=" + HttpUtils.getInstance().getSign(MyApplication.getInstance().getUserInfo().getToken(), String.valueOf(timestamp))
                            + "&timestamp=" + timestamp;
                }
            }

            OkHttpUtils.post()
                    .url(HttpUtils.getInstance().Url + "/api/user/avatar_upload/" + tokenStr)
                    .addFile("header_file", "useravatar.jpg", file)
                    .addParams("_post_type", "mobile")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            ToastMessage("上传失败");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.e("Test", "response:" + response);
                            // Any exception while parsing, including a missing header URL, falls
                            // through to the catch and shows the failure toast.
                            try {
                                Gson gson = new Gson();
                                UpDateAvatarEntity entity = gson.fromJson(response, UpDateAvatarEntity.class);
                                if (entity != null) {
                                    if (entity.getCode() == 200) {
                                        if (entity.getData() != null) {
                                            // Only code 200 with a non-empty header URL updates
                                            // the avatar, and the URL goes to handler rather than
                                            // to imgHead directly.
                                            if (!entity.getData().getHeader_url().isEmpty()) {
                                                Message msg = new Message();
                                                msg.what = 200;
                                                msg.obj = entity.getData().getHeader_url();
                                                handler.sendMessage(msg);
                                            } else {
                                                ToastMessage("上传失败");
                                            }
                                        } else {
                                            ToastMessage("上传失败");
                                        }
                                    } else {
                                        ToastMessage("上传失败");
                                    }
                                } else {
                                    ToastMessage("上传失败");
                                }
                            } catch (Exception e) {
                                ToastMessage("上传失败");
                            }
                        }
                    });
        }
    }

    //通过uri获取文件
    public File getFileByUri(Uri uri) {
        // Resolves a file: or content: Uri to a File on disk; any other scheme is logged and
        // returns null.
        String path = null;
        // For file Uris, the decoded path is looked up in MediaStore by its DATA column. path ends
        // as the last matching row's stored path, or stays the decoded path when nothing matches.
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA)
                        .append("=?").append(")");
                // The selection is (_data=?) with the path passed as its argument, so the path is
                // bound rather than spliced into the SQL text.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                // Each row overwrites index and path, so after the loop they reflect the last
                // matching row.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                }
                cur.close();
                // index holds the matching row's _ID and stays 0 with no match; the content Uri
                // built from it is only printed.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            // For content Uris, the DATA column of the first row gives the path; when there is no
            // row, path stays null.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(column_index);
            }
            cursor.close();
            return new File(path);
        } else {
            // Schemes other than file and content are only logged, and the method falls through to
            // return null.
            Log.i("Test", "Uri Scheme:" + uri.getScheme());
        }
        return null;
    }
}
