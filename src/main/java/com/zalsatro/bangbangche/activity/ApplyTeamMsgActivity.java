/*
 * Shows an invitation to join another user's team and sends the user's accept or decline to the
 * server. The leader id comes from the intent, and initUI fetches that leader's details. A
 * successful fetch fills the message text and stores the response, which joinTeam needs. Joining
 * is gated on isRead, which is set only when the team-description dialog is acknowledged;
 * declining needs no such step. Success paths end in finish, and any failure of the initial fetch
 * also closes the screen.
 */
package com.zalsatro.bangbangche.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.Entity.InviteLeaderInfoEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ApplyTeamMsgActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_team_info)
    TextView tvTeamInfo;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_no_join)
    TextView tvNoJoin;
    /**
     * Set to true only by the positive button of the description dialog and never reset, so one
     * acknowledgement unlocks joining for the rest of this activity's life.
     */
    private boolean isRead;
    /**
     * Null until getInviteLeaderInfo gets a 200 response with data; joinTeam returns silently
     * while it is null.
     */
    InviteLeaderInfoEntity inviteLeaderInfoEntity;
    /**
     * Leader uid from the intent extra "id". It is 0 when the extra is missing and is then sent as
     * "0".
     */
    int id;

    @Override
    protected void setContentView() {
        id = getIntent().getIntExtra("id", 0);
        setContentView(R.layout.aty_apply_team_msg);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("申请团队");

    }

    @Override
    protected void initUI() {
        // Starts the fetch. Until it succeeds, join and decline taps do nothing after their
        // confirmation dialogs.
        getInviteLeaderInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        tvTeamInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the two-argument overload defined below, which supplies its own title and
                // an acknowledgement button that runs the listener.
                showAlertDialogMessage("请仔细阅读以下内容后确定是否加入团队\n" +
                                "①.团队队长是具有一定“帮帮”使用经验的用户才有权限开通的，加入团队后队长能在如何使用“帮帮”和如何提高成交率上给您提供帮助。\n" +
                                "②.加入团队后，为了对与您一起成长并付出努力的队长表示感谢，在您完成订单后将会有一定的积分成为队长的奖励。\n" +
                                "③一旦加入团队，除非队长取消队员资格，队员不能自行退出.\n" +
                                "请一定认真阅读以上内容\n",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isRead = true;
                            }
                        });
            }
        });
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a prior acknowledgement, a tap only shows a toast and no dialog opens.
                if (isRead) {
                    showAlertDialogMessage("提示", "是否要加入此团队", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            joinTeam(true);
                        }
                    });
                } else {
                    ToastMessage("请先阅读并知晓团队详细说明");
                }
            }
        });
        // Declining skips the isRead check and needs only confirmation.
        tvNoJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialogMessage("提示", "是否要拒绝加入此团队", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        joinTeam(false);
                    }

                });
            }
        });
    }

    private void joinTeam(boolean isJoin) {
        // leader info not loaded yet
        if (inviteLeaderInfoEntity == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // getData() is non-null here because the entity is stored only when its data was present.
        // The uid comes from the loaded response rather than from id.
        params.put("leader_uid", inviteLeaderInfoEntity.getData().getLeader_uid() + "");
        params.put("status", isJoin ? "agree" : "disagree");
        HttpUtils.getInstance().post(params, "user/join_team", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    // Example: code 200 with isJoin false shows a toast and closes at once. Code
                    // 200 with isJoin true shows a dialog naming the leader and closes only when
                    // its button is tapped. Any other code shows a toast and keeps the screen
                    // open.
                    if (response.getCode() == 200 && !isJoin) {
                        ToastMessage(response.getMsg());
                        finish();
                    } else if (response.getCode() == 200) {
                        showAlertDialogMessage1("提示", "恭喜您成功加入到 队长姓名 " + inviteLeaderInfoEntity.getData().getTrue_name() + "（电话 " + inviteLeaderInfoEntity.getData().getMobile() + " ）的团队。队长有义务教您如何使用软件，如何提高成功率。当您有任何疑问请直接与队长或“帮帮买车”在线客服联系。希望您也能尽早建立属于您自己的团队。",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("申请失败");
                }
            }
        });
    }

    private void getInviteLeaderInfo() {
        Map<String, String> params = new HashMap<>();
        // id is sent as a decimal string, so 42 becomes "42".
        params.put("leader_uid", String.valueOf(id));
        HttpUtils.getInstance().post(params, "user/invite_leader_info", new AllCallback<InviteLeaderInfoEntity>(InviteLeaderInfoEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                // Failing to load the leader closes the screen, since join and decline both depend
                // on the loaded data.
                finish();
            }

            @Override
            public void onResponse(InviteLeaderInfoEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // A 200 response without data keeps the screen open but leaves
                        // inviteLeaderInfoEntity null, so join and decline then do nothing.
                        if (response.getData() != null) {
                            String content = "电话号码为 " + response.getData().getMobile() + " 的用户 " + response.getData().getTrue_name() + " 邀请您加入他的团队，请一定仔细阅读“团队说明”后决定是否加入他的团队。";
                            tvContent.setText(content);
                            inviteLeaderInfoEntity = response;
                        }
                    } else {
                        ToastMessage(response.getMsg());
                        finish();
                    }
                } else {
                    ToastMessage("获取邀请人信息失败！");
                    finish();
                }
            }

        });
    }

    /**
     * Overload that takes only a message. Its title and buttons are fixed, and the negative button
     * just dismisses without calling the listener.
     */
    protected void showAlertDialogMessage(String Message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("团队说明");
        builder.setMessage(Message);
        builder.setPositiveButton("已知晓", onClickListener);
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Single-button dialog: the positive button runs the given listener, so the caller decides
     * what closing does, as joinTeam does by finishing.
     */
    protected void showAlertDialogMessage1(String title, String Message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.setPositiveButton("关闭", onClickListener);
        builder.show();
    }
}
