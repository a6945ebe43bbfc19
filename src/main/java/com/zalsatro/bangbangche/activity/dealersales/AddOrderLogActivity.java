/*
 * Screen for adding a follow-up log entry to an order. The user types a note and a system note,
 * may change the order status through a chooser and may pick a reminder time; one button then
 * posts everything to dealer/add_log. order_id and order_status come from the launching Intent.
 * initData builds the time picker that a later click shows, and the picked text waits in
 * select_time until submit converts it. On server code 200 the screen finishes; otherwise it stays
 * open and shows a message.
 */
package com.zalsatro.bangbangche.activity.dealersales;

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

public class AddOrderLogActivity extends BaseActivity {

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

    private int order_id;
    /**
     * Status that will be submitted. It starts from the intent and is overwritten by each pick in
     * the chooser.
     */
    private int order_status;
    /**
     * Text handed back by the time picker. It stays null until a time is chosen, and in that case
     * submit sends an empty remind_time.
     */
    private String select_time;




    TimeSelector timeSelector;
    @Override
    protected void setContentView() {
        // The defaults apply when extras are missing: 0 for order_id and -100 for order_status.
        // -100 matches no label in initUI and is sent as is unless the user picks a status.
        order_id = getIntent().getIntExtra("order_id", 0);
        order_status = getIntent().getIntExtra("order_status", -100);
        setContentView(R.layout.aty_add_order_log);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("添加日志");
    }

    @Override
    protected void initUI() {
        // Only 1, 2 and -1 get a label here. Any other value leaves the layout's default text.
        if(order_status==1){
            tvChooseOrderStatus.setText("进行中");
        }else if(order_status==2){
            tvChooseOrderStatus.setText("成交");
        }else if(order_status==-1){
            tvChooseOrderStatus.setText("战败");
        }
    }

    @Override
    protected void initData() {
        // The start bound is built as year-(month+1)-(day+1) 10:34 and the end bound as
        // (year+20)-(month+1)-day 17:34; the +1 on month is needed because Calendar.MONTH counts
        // from 0. In the end string the +20 is integer addition, since both int operands come
        // before the first string. A year value of N therefore gives N+20, not N followed by 20.
        Calendar calendar = Calendar.getInstance();
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                select_time = time;
                tvChooseRemindTime.setText(select_time);
            }
        },  calendar.get(Calendar.YEAR)+"-"+String.valueOf(calendar.get(Calendar.MONTH)+1)+"-"+String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)+1)+" 10:34",calendar.get(Calendar.YEAR)+20+"-"+String.valueOf(calendar.get(Calendar.MONTH)+1)+"-"+String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))+" 17:34");
        // Lets the user pick down to the minute. Submit appends ":00" to the chosen text before
        // converting it.
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
    }

    @Override
    protected void initEvent() {
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                String sys_note = etSysNote.getText().toString().trim();

                // remind_time stays an empty string when no time was picked. Otherwise seconds are
                // appended and DateUtils.getTime converts the text. The note fields are not
                // checked, so empty notes are still submitted.
                String time = "";
                if (!TextUtils.isEmpty(select_time)){
                    time = DateUtils.getTime(select_time+":00");
                }
                subData(order_id, content, sys_note,order_status, time);
            }
        });
    }

    @Override
    protected void startFunction() {
        relChooseOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser offers statuses 1, 2 and 3. Each item sets order_status and the
                // label together, then dismisses the chooser. Cancel only dismisses, so the
                // previous status is kept.
                AlertChooser.Builder alertChooser = new AlertChooser.Builder(getActivity());
                alertChooser.addItem("进行中", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertChooser) {
                        order_status = 1;
                        tvChooseOrderStatus.setText("进行中");
                        alertChooser.dismiss();
                    }
                });
                alertChooser.addItem("成交", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertChooser) {
                        order_status = 2;
                        tvChooseOrderStatus.setText("成交");
                        alertChooser.dismiss();
                    }
                });
                alertChooser.addItem("订车", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertChooser) {
                        order_status = 3;
                        tvChooseOrderStatus.setText("订车");
                        alertChooser.dismiss();
                    }
                });
                alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertChooser) {
                        alertChooser.dismiss();
                    }
                });
                alertChooser.show();
            }
        });

        relChooseRemindTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the single picker built in initData, so that must have run before this
                // click.
                timeSelector.show();
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so the values captured at click time are
     * what get sent. Every value goes as a string; order_status is converted by concatenation.
     */
    private void subData(int order_id, String content, String sys_note,int order_status, String remind_time) {

        Map<String, String> m = new HashMap<>();
        m.put("order_id", String.valueOf(order_id));
        m.put("note", content);
        m.put("sys_note", sys_note);
        m.put("order_status", order_status + "");
        m.put("remind_time", remind_time);

        HttpUtils.getInstance().post(m, "dealer/add_log", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                // Only code 200 finishes the screen, and no result is set. Other codes show the
                // server's message, and a null response shows a fixed failure message, leaving the
                // form open for another try.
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
}
