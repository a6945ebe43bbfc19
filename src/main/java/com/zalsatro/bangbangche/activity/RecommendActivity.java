/*
 * Shows the signed-in user's recommendation QR image and code, and shares a registration link
 * through the UMeng share panel. initData reads the user info held by MyApplication into bean. The
 * click handler set in startFunction uses that same bean, and shows only a notice when bean or its
 * register URL is missing.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class RecommendActivity extends BaseActivity {

    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    /**
     * Null when no user info is stored. In that case the QR image and code are left unset.
     */
    LoginEntity.DataBean bean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_recommend);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("推荐帮帮");
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        bean = MyApplication.getInstance().getUserInfo();
        if (bean != null) {
            GlideUtils.LoadImg(imgQr, bean.getRecommend_url());
            // A null recommend code shows as empty text.
            tvCode.setText(bean.getRecommend_code() == null ? "" : bean.getRecommend_code());
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks both bean and the URL, because either one can be null at click time.
                if (bean == null || bean.getRegister_url() == null) {
                    ToastMessage("没有获取到推荐链接");
                } else {
                    // The shared web card uses the app name as its title, the app logo as its
                    // thumbnail, and 加入 followed by the app name as its description.
                    UMWeb web = new UMWeb(bean.getRegister_url());
                    web.setTitle(getResources().getString(R.string.app_name));
                    UMImage umImage = new UMImage(RecommendActivity.this, R.mipmap.icon_app_logo);
                    web.setThumb(umImage);
                    web.setDescription("加入" + getResources().getString(R.string.app_name));
                    // The panel offers four share targets and reports the outcome to
                    // umShareListener.
                    new ShareAction(RecommendActivity.this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.QQ,
                                    SHARE_MEDIA.QZONE,
                                    SHARE_MEDIA.WEIXIN,
                                    SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .open();
                }
            }
        });
    }

    /**
     * All four callbacks are empty, so the user gets no feedback when a share starts, succeeds,
     * fails or is cancelled.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
