/*
 * Shows one user message passed in through the intent extra "bean". The bean supplies the title,
 * date and text, and a "notify_item" request by its id decides whether the action button tv_do is
 * shown. The response is kept in msgDetailsEntity, which toActivity reads when tv_do is tapped.
 * Depending on the item's target, toActivity opens a team-invite, order or service-order screen.
 * For a score target it first asks the server whether a hand password exists, then opens
 * LineLockActivity in mode 2 or 1.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.DealerSalesMsgEntity;
import com.zalsatro.bangbangche.Entity.IsHavHandPwdEntity;
import com.zalsatro.bangbangche.Entity.MsgDetailsEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 用户消息详情
 */
public class UserMsgDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_do)
    TextView tvDo;
    /**
     * Message passed in by the caller; when it is null, initUI closes the screen.
     */
    DealerSalesMsgEntity.DataBean.ListBean bean;//传递过来的msg内容
    /**
     * Stays null until a response with non-null data arrives, so a tap on tv_do before then does
     * nothing.
     */
    MsgDetailsEntity msgDetailsEntity;

    @Override
    protected void setContentView() {
        // getSerializableExtra returns null when no "bean" extra was given.
        bean = (DealerSalesMsgEntity.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        setContentView(R.layout.aty_dealer_sales_msg_details);
        // Binding comes after setContentView because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        showTitleBack();
    }

    @Override
    protected void initUI() {
        // Without a bean there is no id to request, so the screen closes.
        if (bean != null) {
            setTitleText(bean.getTitle());
            getData(bean.getId());
        } else finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
        tvDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity();
            }
        });
    }

    //获取信息详情
    private void getData(int id) {
        // The only parameter is the message id as a string; for example, id 42 is sent as "42".
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));

        HttpUtils.getInstance().post(params, "notify_item", new AllCallback<MsgDetailsEntity>(MsgDetailsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure closes the screen rather than leaving it empty.
                ToastMessage("网络异常");
                finish();
            }

            @Override
            public void onResponse(MsgDetailsEntity response) {
                // A null response shows nothing and leaves the screen open; only a non-null
                // response with null data closes it.
                if (response != null) {
                    if (response.getData() != null) {
                        msgDetailsEntity = response;
                        // Date and content come from the passed-in bean, not the response; the
                        // time is turned into a string with + "" before DateUtils.data formats it.
                        tvDate.setText(DateUtils.data(bean.getTime() + ""));
                        tvContent.setText(bean.getBrief());
                        // Type "1" is the only case that shows tv_do, matching the check
                        // toActivity makes before it navigates.
                        if (msgDetailsEntity.getData().getType().equals("1"))
                            tvDo.setVisibility(View.VISIBLE);
                        else tvDo.setVisibility(View.GONE);
                    } else {
                        ToastMessage("数据异常");
                        finish();
                    }
                }
            }
        });
    }

    //按消息目标类型跳转到对应页面
    private void toActivity() {
        // All four conditions must hold; otherwise a tap on tv_do does nothing.
        if (msgDetailsEntity != null && msgDetailsEntity.getData() != null
                && msgDetailsEntity.getData().getType().equals("1") && msgDetailsEntity.getData().getItem() != null) {

            // Each target value is tested in its own if, and one string equals at most one of
            // them, so at most one branch runs. For example, "order" opens OrderDetailsActivity
            // with extra "order_id", and an unknown target opens nothing.
            if (msgDetailsEntity.getData().getItem().getTarget().equals("team_invite")) {
                Intent intent = new Intent(this, ApplyTeamMsgActivity.class);
                intent.putExtra("id", msgDetailsEntity.getData().getItem().getId());
                startActivity(intent);
            }
            if (msgDetailsEntity.getData().getItem().getTarget().equals("order")) {
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("order_id", msgDetailsEntity.getData().getItem().getId());
                startActivity(intent);
            }
            if (msgDetailsEntity.getData().getItem().getTarget().equals("service_order")) {
                Intent intent = new Intent(this, ServiceOrderDetailsActivity.class);
                intent.putExtra("order_id",msgDetailsEntity.getData().getItem().getId());
                startActivity(intent);
            }
            if (msgDetailsEntity.getData().getItem().getTarget().equals("score")) {
                // This request sends no parameters; its answer decides which lock-screen mode to
                // open.
                HttpUtils.getInstance().post(null, "user/has_hand_password", new AllCallback<IsHavHandPwdEntity>
                        (IsHavHandPwdEntity.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("网络异常");
                    }

                    @Override
                    public void onResponse(IsHavHandPwdEntity response) {
                        if (response != null) {
                            // Only code 200 opens the lock screen; any other code shows the
                            // server's msg as a toast.
                            if (response.getCode() == 200) {
                                Intent intent = new Intent(UserMsgDetailsActivity.this, LineLockActivity.class);
                                // The result true gives mode 2 and false gives mode 1; "activity"
                                // is "wallet" in both cases.
                                if (response.getData().isResult()) {
                                    intent.putExtra("activity", "wallet");
                                    intent.putExtra("mode", 2);
                                } else {
                                    intent.putExtra("mode", 1);
                                    intent.putExtra("activity", "wallet");
                                }
                                startActivity(intent);
                            } else {
                                ToastMessage(response.getMsg());
                            }
                        } else {
                            ToastMessage("数据错误");
                        }
                    }
                });
            }
        }
    }
}
