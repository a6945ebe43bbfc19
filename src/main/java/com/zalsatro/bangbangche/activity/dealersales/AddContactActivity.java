/*
 * Screen for entering one dealer contact, either as a new entry or as an edit of an existing one,
 * chosen by the boolean extra is_edit. In add mode the form is checked and the resulting Contact
 * goes back to the calling screen through setResult with code 2001, with no network call. In edit
 * mode the save button posts the fields to dealer/edit_contact, and a title-bar action posts the
 * contact id to dealer/del_contact; both finish with result 5002 when the server answers code 200.
 * The values contact, position and is_Edit are read from the launching Intent in setContentView
 * and used afterwards by initUI and the click handlers.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AddDealerSalesEntity;
import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddContactActivity extends BaseActivity {

    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_other_contact)
    EditText etOtherContact;
    @BindView(R.id.et_duty)
    EditText etDuty;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @BindView(R.id.rb_sex_woman)
    RadioButton rbSexWoman;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Contact passed in by the caller, or null when the extra is absent; in that case initUI
     * leaves the form empty. Edit and delete both read its id, so a caller that sets is_edit must
     * also supply this extra.
     */
    AddDealerSalesEntity.Contact contact;
    boolean is_Edit;//是否为编辑联系人


    @Override
    protected void setContentView() {
        // Extras are read before the layout is set, so initUI and the listeners can rely on them.
        // position falls back to -1 when the caller sends none.
        contact = (AddDealerSalesEntity.Contact) getIntent().getSerializableExtra("contact");
        position = getIntent().getIntExtra("position",-1);

        is_Edit = getIntent().getBooleanExtra("is_edit", false);


        setContentView(R.layout.aty_add_contact);
        ButterKnife.bind(this);
        showTitleBack();
        // Both modes share one layout. Only the title, the button label and the presence of the
        // delete action differ.
        if (is_Edit) {
            setTitleText("修改联系人");
            tvAdd.setText("保存");
            setTitleRightText("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent from the dialog's click callback rather than
                    // directly on the tap, so the user is asked first.
                    showAlertDialogMessage("提示", "是否要删除此联系人？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            delContact(contact.getId());
                        }
                    });

                }
            });
        } else {
            setTitleText("添加联系人");
            tvAdd.setText("添加");
        }

    }

    @Override
    protected void initUI() {
        // Each nullable text is replaced by an empty string before setText. Sex 1 checks the man
        // button and any other value checks the woman button. Both buttons are set explicitly, so
        // exactly one ends up checked.
        if (contact != null) {
            etTrueName.setText(contact.getContact_name() == null ? "" : contact.getContact_name());
            etMobile.setText(contact.getMobile() == null ? "" : contact.getMobile());
            etOtherContact.setText(contact.getOther_contact() == null ? "" : contact.getOther_contact());
            etDuty.setText(contact.getDuty() == null ? "" : contact.getDuty());
            etWechat.setText(contact.getWechat() == null ? "" : contact.getWechat());
            etQq.setText(contact.getQq() == null ? "" : contact.getQq());
            if (contact.getSex() == 1) {
                rbSexMan.setChecked(true);
                rbSexWoman.setChecked(false);
            } else {
                rbSexWoman.setChecked(true);
                rbSexMan.setChecked(false);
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
        // A single button branches on is_Edit. Edit sends the existing id to the server, while add
        // only hands the data back to the caller.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_Edit) {
                    editContact(contact.getId());
                } else {
                    addContact();
                }
            }
        });
    }

    /**
     * Name and mobile must be non-empty after trimming; the other four fields may be sent as empty
     * strings. The local contact below shadows the field, so the object received from the intent
     * is left unchanged. The returned Contact has no id set.
     */
    private void addContact() {
        String name = etTrueName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastMessage("请输入姓名");
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastMessage("请输入手机号");
            return;
        }
        String other_contact = etOtherContact.getText().toString().trim();
        String duty = etDuty.getText().toString().trim();
        String wechat = etWechat.getText().toString().trim();
        String qq = etQq.getText().toString().trim();

        int sex;
        // Sex becomes 1 when the man button is checked and 2 otherwise. For example, a contact
        // loaded with sex 0 shows the woman button checked and is returned as 2.
        if (rbSexMan.isChecked()) {
            sex = 1;
        } else {
            sex = 2;
        }
        AddDealerSalesEntity.Contact contact = new AddDealerSalesEntity.Contact();
        contact.setContact_name(name);
        contact.setMobile(mobile);
        contact.setOther_contact(other_contact);
        contact.setDuty(duty);
        contact.setWechat(wechat);
        contact.setQq(qq);
        contact.setSex(sex);
        Intent intent = new Intent();
        intent.putExtra("contact", contact);
        Log.e("Test","position:"+position);
        // The position extra is added only for 0 or more. With the default -1 the result carries
        // no position extra.
        if (position>-1){
            intent.putExtra("position", position);
        }
        setResult(2001, intent);
        finish();
    }
    /**
     * Index passed by the caller, or -1 when absent. It is assigned in setContentView, above this
     * declaration.
     */
    int position;

    /**
     * Repeats addContact's checks and sex mapping, but sends the values to dealer/edit_contact,
     * keyed by contact_id, instead of returning them to the caller.
     */
    private void editContact(int id) {
        String name = etTrueName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastMessage("请输入姓名");
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastMessage("请输入手机号");
            return;
        }
        String other_contact = etOtherContact.getText().toString().trim();
        String duty = etDuty.getText().toString().trim();
        String wechat = etWechat.getText().toString().trim();
        String qq = etQq.getText().toString().trim();

        int sex;
        if (rbSexMan.isChecked()) {
            sex = 1;
        } else {
            sex = 2;
        }
        Map<String, String> m = new HashMap<>();
        m.put("contact_id", String.valueOf(id));
        m.put("contact_name", name);
        m.put("mobile", mobile);
        m.put("other_contact", other_contact);
        m.put("wechat", wechat);
        m.put("qq", qq);
        m.put("sex", String.valueOf(sex));
        m.put("duty", duty);

        HttpUtils.getInstance().post(m, "dealer/edit_contact", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());

                        Intent intent = new Intent();
                        setResult(5002, intent);
                        finish();

                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("修改失败");
                }
            }
        });
    }

    /**
     * Sends only the id, under the key id, whereas editContact uses contact_id. The response
     * handling matches editContact: result 5002 and finish on code 200.
     */
    private void delContact(int id) {
        Map<String, String> m = new HashMap<>();
        m.put("id", String.valueOf(id));
        HttpUtils.getInstance().post(m, "dealer/del_contact", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());

                        Intent intent = new Intent();
                        setResult(5002, intent);
                        finish();

                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("删除失败");
                }
            }
        });
    }
}
