/*
 * Lets the user ask the server to create a team from one button. startFunction wires the apply
 * view to a confirmation dialog, and only that dialog's confirm callback calls applyTeam. A 200
 * response shows the server message and closes the screen. Any other code shows the message and
 * keeps the screen open, and a null response shows a failure toast.
 */
package com.zalsatro.bangbangche.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ApplyTeamActivity extends BaseActivity {
    @BindView(R.id.tv_apply)
    TextView tvApply;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_apply_team);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("申请团队");
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only after the user confirms; dismissing the dialog another
                // way sends nothing.
                showAlertDialogMessage("提示", "是否要申请创建团队？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyTeam();
                    }
                });
            }
        });
    }

    private void applyTeam() {
        // An empty map is passed, so the request sets no fields of its own.
        Map<String, String> params = new HashMap<>();
        HttpUtils.getInstance().post(params, "user/create_team", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    // Code is an int here. 200 finishes the activity after the toast, while any
                    // other code leaves the user on the screen to try again.
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("申请失败");
                }
            }
        });
    }
}
