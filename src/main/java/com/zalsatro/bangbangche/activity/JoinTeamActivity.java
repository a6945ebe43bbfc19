/*
 * Shows a team join screen. The team data passed in the starting intent fills an info text.
 * Tapping the call text opens a chooser that can dial the team phone number, copy the getWeixin
 * value to the clipboard, or cancel. setContentView reads the intent and binds the views, initUI
 * fills the text, and startFunction attaches the click listeners; initData and initEvent do
 * nothing.
 */
package com.zalsatro.bangbangche.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.TeamInfoEntity;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.dialog.photodialog.AlertChooser;

public class JoinTeamActivity extends BaseActivity {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_call)
    TextView tvCall;
    /**
     * Read from the "bean" extra; when the extra is absent it is null, and showDialog then shows
     * nothing.
     */
    TeamInfoEntity.DataBean bean;
    @Override
    protected void setContentView() {
        bean = (TeamInfoEntity.DataBean) getIntent().getSerializableExtra("bean");
        setContentView(R.layout.aty_join_team);
        // Binding must follow setting the layout so the ids resolve; initUI and startFunction then
        // use the bound fields.
        ButterKnife.bind(this);
        setTitleText("加入团队");
        showTitleBack();
    }

    @Override
    protected void initUI() {
        tvInfo.setText(bean.getTxt().getTeam_join_prompt());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        tvJoin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }
    //弹框动态生成并监听框内点击
    private void showDialog() {
        // Every item takes its text from bean.getTxt(). The phone item dismisses the chooser
        // before starting an ACTION_DIAL intent with a tel: URI, which opens the dialer with the
        // number filled in but does not place the call.
        if(bean != null){
            AlertChooser.Builder alertChooser = new AlertChooser.Builder(getActivity());
            alertChooser.setNegativeItem("取消",new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser alertChooser) {
                    alertChooser.dismiss();
                }
            });
            alertChooser.addItem("联系电话:"+bean.getTxt().getTell(),new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser alertChooser) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getTxt().getTell()));
                    alertChooser.dismiss();
                    startActivity(intent);
                }
            });
            alertChooser.addItem("联系微信:"+bean.getTxt().getWeixin(),new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser alertChooser) {
                    // 获取系统剪贴板
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(bean.getTxt().getWeixin());
                    // The copied value is the same one shown in the item label; the toast confirms
                    // the copy before the chooser closes.
                    ToastMessage("复制成功");
                    alertChooser.dismiss();
                }
            });
            alertChooser.show();
        }
    }
}
