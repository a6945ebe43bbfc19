/*
 * Asks user/team for page 1 and shows one of two panels. When the reply says the user has a
 * leader, it shows the leader's avatar, name and mobile; otherwise it shows the no-leader panel
 * with a join button. The reply's data is kept in team so the join button can pass it to
 * JoinTeamActivity as "bean".
 */
package com.zalsatro.bangbangche.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalsatro.bangbangche.Entity.TeamInfoEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.zalsatro.bangbangche.activity.JoinTeamActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 上级报告: the user's leader; a user without one is shown the way to join a team
 * (JoinTeamActivity, given the team data as "bean").
 */
public class MyTeamOneFragment extends BaseFragment {
    private View linLeader, linNoLeader;
    /**
     * Null until a successful user/team reply arrives. It is set in onResponse and read by the
     * join button's click.
     */
    private TeamInfoEntity.DataBean team;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_myteam_one);
        linLeader = getID(R.id.lin_leader);
        linNoLeader = getID(R.id.lin_no_leader);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        Map<String, String> m = new HashMap<>();
        m.put("page", String.valueOf(1));
        HttpUtils.getInstance().post(m, "user/team", new AllCallback<TeamInfoEntity>(TeamInfoEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(TeamInfoEntity response) {
                if (response == null || response.getCode() != 200 || response.getData() == null) {
                    // A failed or empty reply returns quietly, leaving both panels and team
                    // untouched.
                    return;
                }
                team = response.getData();
                // The flag picks which single panel is made visible on each reply.
                if (team.isHas_leader()) {
                    TeamInfoEntity.DataBean.MemberListBean leader = team.getLeader();
                    GlideUtils.LoadImg(getID(R.id.img_head), leader.getAvatar_url());
                    ((TextView) getID(R.id.tv_name)).setText(leader.getTrue_name());
                    ((TextView) getID(R.id.tv_phone)).setText(leader.getMobile());
                    linLeader.setVisibility(View.VISIBLE);
                } else {
                    linNoLeader.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        // tv_join is in the inflated layout, so its listener is set once here, after
        // setContentView has run.
        getID(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JoinTeamActivity.class);
                intent.putExtra("bean", team);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void startFunction() {

    }
}
