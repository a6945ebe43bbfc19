/*
 * Shows a feedback form and posts it to the server's save_feedback endpoint. startFunction
 * attaches the submit listener, which checks the title first and then the content. It then passes
 * all four trimmed field values to subData, and the phone and QQ fields may be empty. The server's
 * response decides whether the screen closes, and only a code of 200 finishes the activity.
 */
package com.zalsatro.bangbangche.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_tell)
    EditText etMobile;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_feed_back);
        // Binding must come after the layout is set, because the lookup searches the views that
        // setContentView just inflated.
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("意见反馈");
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
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are trimmed before the empty check, so a title made only of spaces counts
                // as missing.
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastMessage("请输入反馈标题");
                } else {
                    String message = etContent.getText().toString().trim();
                    if (TextUtils.isEmpty(message)) {
                        ToastMessage("请输入反馈内容");
                    } else {
                        String mobile = etMobile.getText().toString().trim();
                        String other = etQq.getText().toString().trim();
                        subData(title, message, mobile, other);
                    }
                }
            }
        });
    }

    private void subData(String title, String message, String mobile, String other) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("message", message);
        params.put("mobile", mobile);
        // The QQ field's value is sent under the key other, not under a qq key.
        params.put("other", other);
        HttpUtils.getInstance().post(params, "save_feedback", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request leaves the form filled in, so the user can submit again.
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                // A 200 code shows the server's message and closes the form. Any other code shows
                // the message and keeps the form open with its input.
                if (response != null) {
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("提交失败");
                }

            }
        });
    }
}
