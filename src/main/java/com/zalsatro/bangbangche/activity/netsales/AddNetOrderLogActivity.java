/*
 * Screen for adding a log entry to a net-sales order. The order id and current status arrive as
 * intent extras. The user can change the status, visibility and reminder time through choosers and
 * a time picker, and can fill the note from ChooseLogListActivity. Each choice is kept in a field
 * and shown in its row's text view. The submit button gathers the fields, posts them to
 * sales/add_log and closes the screen on a 200 code.
 */
package com.zalsatro.bangbangche.activity.netsales;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.activity.BaseActivity;
import com.zalsatro.bangbangche.dialog.photodialog.AlertChooser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 网销 添加日志
 */
public class AddNetOrderLogActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.et_sys_note)
    EditText etSysNote;
    @BindView(R.id.tv_choose_order_status)
    TextView tvChooseOrderStatus;
    @BindView(R.id.rel_choose_order_status)
    RelativeLayout relChooseOrderStatus;
    @BindView(R.id.tv_choose_remind_time)
    TextView tvChooseRemindTime;
    @BindView(R.id.rel_choose_remind_time)
    RelativeLayout relChooseRemindTime;
    @BindView(R.id.tv_choose_log_visible)
    TextView tvChooseLogVisible;
    @BindView(R.id.rel_choose_log_visible)
    RelativeLayout relChooseLogVisible;
    @BindView(R.id.tv_choose_log_list)
    TextView tvChooseLogList;

    /**
     * Read once in setContentView; 0 when the extra is absent.
     */
    private int order_id;
    /**
     * -100 when no extra was passed, a value initUI gives no label; it is sent as is unless the
     * user picks a status.
     */
    private int order_status;
    private int log_status = 1;  //是否可见 1可见 0不可见   默认可见
    /**
     * Time text returned by the time selector. It stays null until the user picks one, and in that
     * case an empty remind_time is posted.
     */
    private String select_time;
    TimeSelector timeSelector;   //提醒时间

    @Override
    protected void setContentView() {
        Intent intent = getIntent();
        order_id = intent.getIntExtra("order_id", 0);
        order_status = intent.getIntExtra("order_status", -100);

        setContentView(R.layout.aty_add_net_order_log);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("添加日志");
    }

    @Override
    protected void initUI() {
        // Only 1, 3, 2 and -1 get a label, and any other code leaves the row's text unchanged. -1
        // can be shown here but the status chooser does not offer it.
        if (order_status == 1) {
            //进行中
            tvChooseOrderStatus.setText("进行中");
        } else if (order_status == 3) {
            tvChooseOrderStatus.setText("已订车");
        } else if (order_status == 2) {
            tvChooseOrderStatus.setText("成交");
        } else if (order_status == -1) {
            tvChooseOrderStatus.setText("战败");
        }
    }

    @Override
    protected void initData() {
        // The picker range runs from the next day number at 10:34 to the current day number twenty
        // years on at 17:34, built as unpadded year-month-day strings. Calendar.MONTH is
        // zero-based, hence the + 1. With year y, month value m and day d, the bounds are
        // y-(m+1)-(d+1) 10:34 and (y+20)-(m+1)-d 17:34.
        Calendar calendar = Calendar.getInstance();
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                select_time = time;
                tvChooseRemindTime.setText(select_time);
            }
        }, String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + String.valueOf(calendar.get(Calendar.DATE) + 1) + " 10:34", String.valueOf(calendar.get(Calendar.YEAR) + 20) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + String.valueOf(calendar.get(Calendar.DATE)) + " 17:34");
        // The picker works to the minute, and the submit handler adds ":00" seconds before
        // DateUtils.getTime converts the text.
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
    }

    @Override
    protected void initEvent() {
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty note fields are posted as empty strings; nothing is checked before the
                // request.
                String content = etContent.getText().toString().trim();
                String sys_note = etSysNote.getText().toString().trim();
                String time = "";
                if (!TextUtils.isEmpty(select_time)) {
                    time = DateUtils.getTime(select_time + ":00");
                }

                // Passes the current order_status field, while subData reads log_status from its
                // field directly.
                subData(order_id, content, sys_note, order_status, time);
            }
        });
    }

    @Override
    protected void startFunction() {
        // Each chooser item sets its field and the matching label before dismissing, and Cancel
        // changes nothing.
        relChooseLogVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertChooser.Builder alertChooser = new AlertChooser.Builder(getActivity());
                alertChooser.addItem("可见", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        log_status = 1;
                        tvChooseLogVisible.setText("可见");
                        chooser.dismiss();
                    }
                });
                alertChooser.addItem("不可见", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        log_status = 0;
                        tvChooseLogVisible.setText("不可见");
                        chooser.dismiss();
                    }
                });
                alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                    }
                });
                alertChooser.show();
            }
        });

        relChooseOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertChooser.Builder alertChooser = new AlertChooser.Builder(getActivity());
                // Offered codes are 1 for 进行中, 3 for 订车 and 2 for 成交. They match initUI except
                // that initUI labels 3 as 已订车.
                alertChooser.addItem("进行中", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        order_status = 1;
                        tvChooseOrderStatus.setText("进行中");
                        chooser.dismiss();

                    }
                });
                alertChooser.addItem("订车", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        order_status = 3;
                        tvChooseOrderStatus.setText("订车");
                        chooser.dismiss();
                    }
                });
                alertChooser.addItem("成交", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        order_status = 2;
                        tvChooseOrderStatus.setText("成交");
                        chooser.dismiss();
                    }
                });
                alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                    }
                });
                alertChooser.show();
            }
        });

        relChooseRemindTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selector built in initData is reused, so every open has the same range.
                timeSelector.show();  //添加提醒时间
            }
        });

        tvChooseLogList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddNetOrderLogActivity.this, ChooseLogListActivity.class);
                // Request code 1000, which onActivityResult does not check; it reacts to the
                // result code instead.
                startActivityForResult(intent, 1000);
            }
        });
    }

    /**
     * remind_time is the converted time or an empty string, and log_status is 1 for visible or 0
     * for hidden. On code 200 the server's message is shown and the activity finishes. Other codes
     * show the message and keep the form open, and a null response shows a generic failure toast.
     */
    private void subData(int order_id, String content, String sys_note, int order_status, String remind_time) {
        Map<String, String> m = new HashMap<>();
        m.put("id", String.valueOf(order_id));
        m.put("note", content);
        m.put("sys_note", sys_note);
        m.put("order_status", order_status + "");
        m.put("remind_time", remind_time);
        m.put("log_status", log_status + "");
        HttpUtils.getInstance().post(m, "sales/add_log", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("添加失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 2003 and a title extra replaces the note text with that title,
        // whatever the request code; all other results are ignored.
        if (resultCode == 2003) {
            if (data.hasExtra("title")) {
                String title = data.getStringExtra("title");
                etContent.setText(title);
            }

        }
    }
}
