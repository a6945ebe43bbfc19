/*
 * Shows one activity passed in the intent as "bean", asks the server whether the user may still
 * sign up, and submits the sign-up. setContentView reads bean and ends the screen when it is
 * missing, and initUI and initData then read that same bean. The check in CheckIsSign sets up the
 * tvSub button. A click first tests the sign-up window against the current time, then posts to one
 * of two endpoints chosen by category. A successful sign-up opens BaoMingSuccessActivity and
 * closes this screen.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.ActiveListEntity;
import com.zalsatro.bangbangche.Entity.BrokerJoinEntity;
import com.zalsatro.bangbangche.Entity.CheckIsSignEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.Utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BaoMingActivity extends BaseActivity {

    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    /**
     * The activity on show, taken from the "bean" intent extra. Every method below reads it.
     */
    private ActiveListEntity.DataBean.ListBean bean;


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_bao_ming);
        ButterKnife.bind(this);
        showTitleBack();
        // A missing extra gives null here, and a null bean closes the screen.
        bean = (ActiveListEntity.DataBean.ListBean) getIntent()
                .getSerializableExtra("bean");
        if (bean == null) {
            finish();
        } else {
            // The default title stays in place when the activity has no title.
            if (bean.getTitle() != null) {
                setTitleText(bean.getTitle());
            }
        }
    }

    @Override
    protected void initUI() {
        CheckIsSign();
    }

    @Override
    protected void initData() {
        GlideUtils.LoadImg(imgPic,bean.getCover_url());
        // Both times are turned into strings by concatenating them with "" and formatted one by
        // one, then joined with "~" into a single range.
        tvDate.setText(DateUtils.dataToYmd(""+bean.getBegin_time())+"~"+DateUtils.dataToYmd(""+bean.getEnd_time()));
        // The content is parsed as HTML, so its markup is rendered as styled text instead of shown
        // as raw tags.
        tvContent.setText(Html.fromHtml(bean.getContent()));
        tvActiveTitle.setText("活动标题:"+bean.getTitle());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    //检查是否已经报名
    private void CheckIsSign() {
        Map<String, String> params = new HashMap<String, String>();
        // Only activities whose category is not "broker" send their id. For "broker" the request
        // goes out with an empty parameter map.
        if (!bean.getCategory().equals("broker")) {//非会员活动id
            params.put("id", bean.getId() + "");
        }
        HttpUtils.getInstance().post(params, "event/check_broker_join", new AllCallback<CheckIsSignEntity>(CheckIsSignEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // A failed check closes the screen, because without the reply the button state is
                // unknown.
                ToastMessage("网络异常");
                finish();
            }

            @Override
            public void onResponse(CheckIsSignEntity response) {
                if (response != null) {
                    // Only code 200 enables sign-up. Any other code is treated as already signed
                    // up.
                    if (response.getCode() == 200) {//可以报名
                        tvSub.setVisibility(View.VISIBLE);
                        tvSub.setText("立即报名");
                        tvSub.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The current time is taken in seconds and must lie strictly
                                // between s_begin_time and s_end_time. For example, with begin
                                // 1000 and end 2000, a time of 1500 submits, while 2000 or 1000
                                // shows the "ended" toast.
                                long newTime=System.currentTimeMillis()/1000;
                                if(bean.getS_begin_time()<newTime && newTime<bean.getS_end_time()) {
                                    // The same category test as in the check picks the endpoint:
                                    // "broker" goes to subSignIn and everything else to
                                    // subEnterdSignIn.
                                    if (bean.getCategory().equals("broker")) {
                                        subSignIn();
                                    } else {
                                        subEnterdSignIn();
                                    }
                                }else{
                                    ToastMessage("报名已结束");
                                }
                            }
                        });
                    } else {//已报名
                        tvSub.setVisibility(View.VISIBLE);
                        tvSub.setText("已报名");
                        // Removing the listener makes the "already signed up" label inert, even if
                        // a click handler had been set before.
                        tvSub.setOnClickListener(null);
                    }
                } else {
                    ToastMessage("数据异常");
                    finish();
                }
            }
        });
    }

    //提交经纪人活动报名
    private void subSignIn() {
        // Sends the activity id to event/broker_join.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", bean.getId() + "");
        HttpUtils.getInstance().post(params, "event/broker_join", new AllCallback<BrokerJoinEntity>(BrokerJoinEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BrokerJoinEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // On success the success screen opens and this one finishes, so going back
                        // does not return to the sign-up button.
                        Intent intent=new Intent(BaoMingActivity.this,BaoMingSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // A failure leaves the screen open and shows the server's message, so the
                        // user can tap again.
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("报名失败");
                }
            }
        });
    }



    //提交非会员活动报名
    private void subEnterdSignIn() {
        // Mirrors subSignIn but posts to event/enterd_activity. The reply is read with the same
        // entity type and handled the same way.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", bean.getId() + "");
        HttpUtils.getInstance().post(params, "event/enterd_activity", new AllCallback<BrokerJoinEntity>(BrokerJoinEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BrokerJoinEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        Intent intent=new Intent(BaoMingActivity.this,BaoMingSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("报名失败");
                }
            }
        });
    }
}
