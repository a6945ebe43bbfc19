/*
 * Lists the team's members from user/team, page by page, in the list of aty_bottomteam. Each row
 * shows the avatar, name and mobile, and opens BottomTeamActivity with the member as "bean".
 * Loading starts from onResume rather than initData: every resume calls onRefresh, which resets
 * page to 1 and posts a request. The reply replaces the list for page 1 or appends member_list for
 * later pages. One page counter serves refresh, load-more and the reply.
 */
package com.zalsatro.bangbangche.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalsatro.bangbangche.Entity.TeamInfoEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.zalsatro.bangbangche.activity.BottomTeamActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 下级管理: the members of the user's team, paged; a tap opens the member (BottomTeamActivity, given
 * the member as "bean"). The list reloads on each resume, so a removed member is gone on return.
 */
public class MyTeamTwoFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Found in setContentView, so it already exists when initUI sets the listener and adapter.
     */
    private MyRecycleView listView;
    private final List<TeamInfoEntity.DataBean.MemberListBean> list = new ArrayList<>();
    /**
     * The page that the next request posts, starting at 1; onLoadMore raises it before each
     * request.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_bottomteam);
        listView = getID(R.id.list_view);
    }

    @Override
    protected void initUI() {
        listView.setLoadingListener(this);
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_team_member, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Declared final so the click listener can keep this row's member.
                final TeamInfoEntity.DataBean.MemberListBean bean = list.get(position);
                GlideUtils.LoadImg(holder.itemView.findViewById(R.id.img_head), bean.getAvatar_url());
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getTrue_name());
                ((TextView) holder.itemView.findViewById(R.id.tv_phone)).setText(bean.getMobile());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BottomTeamActivity.class);
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because initData loads nothing, the first load starts here, and returning from a
        // member's screen loads page 1 again.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Example: page is 1 after a refresh; scrolling to the end makes it 2, getData posts
        // page=2, and that reply is appended.
        page++;
        getData();
    }

    private void getData() {
        Map<String, String> m = new HashMap<>();
        m.put("page", String.valueOf(page));
        HttpUtils.getInstance().post(m, "user/team", new AllCallback<TeamInfoEntity>(TeamInfoEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Ends both the refresh and the load-more indicator, since either could have
                // started this request.
                listView.refreshComplete();
                listView.loadMoreComplete();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(TeamInfoEntity response) {
                listView.refreshComplete();
                listView.loadMoreComplete();
                // A failed reply returns after the indicators stop, leaving list unchanged.
                if (response == null || response.getCode() != 200 || response.getData() == null) {
                    return;
                }
                // Only page 1 clears the list, so a refresh replaces the rows while later pages
                // extend them.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(response.getData().getMember_list());
                listView.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
