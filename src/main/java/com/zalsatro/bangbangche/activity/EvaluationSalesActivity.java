/*
 * One submit button posts the form, and the reply decides what follows. A network error or null
 * reply only shows a toast and keeps the form filled. Any parsed reply shows the server's message
 * and closes the screen on code 200.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 评价销售: a score and a comment on the salesperson of the order passed as the "order_id" extra,
 * posted to order/evaluate; the screen closes once the server takes them.
 */
public class EvaluationSalesActivity extends BaseActivity {
    private RatingBar rbScore;
    private EditText etContent;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_evaluation_sales);
        showTitleBack();
        setTitleText("评价销售");
    }

    @Override
    protected void initUI() {
        rbScore = getID(R.id.rb_score);
        etContent = getID(R.id.et_content);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        getID(R.id.tv_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // A missing extra is sent as id 0.
                params.put("id", String.valueOf(getIntent().getIntExtra("order_id", 0)));
                // The rating is cut to a whole number: 3.5 stars is sent as 3, and no stars as 0.
                params.put("score", String.valueOf((int) rbScore.getRating()));
                // The comment is sent even when empty; no field is checked before posting.
                params.put("content", etContent.getText().toString().trim());
                HttpUtils.getInstance().post(params, "order/evaluate", new AllCallback<BaseEntity>(BaseEntity.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("网络异常");
                    }

                    @Override
                    public void onResponse(BaseEntity response) {
                        if (response == null) {
                            ToastMessage("提交失败");
                        } else {
                            ToastMessage(response.getMsg());
                            // The message is shown on success and on rejection alike, so the user
                            // sees the server's reason either way.
                            if (response.getCode() == 200) {
                                finish();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void startFunction() {
    }
}
