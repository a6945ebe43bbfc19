/*
 * Shows one team member passed in as "bean", with three totals and a paged list of that member's
 * orders, and lets the user remove the member. initUI builds the header and the adapter over a
 * list it shares with MyAdapter. getData then fills the header counts and appends or replaces rows
 * in that list. Pull-to-refresh resets page to 1. Load-more raises page first, and getData lowers
 * it again when nothing usable arrives. delUser posts the removal after the user confirms, and
 * closes the screen on success.
 */
package com.zalsatro.bangbangche.activity;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.TeamInfoEntity;
import com.zalsatro.bangbangche.Entity.TeamMemberDetailEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.zalsatro.bangbangche.View.CircleImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BottomTeamActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.list_view)
    MyRecycleView listView;
    /**
     * The member shown, taken from the intent. Its uid is sent with every request.
     */
    TeamInfoEntity.DataBean.MemberListBean bean;
    TextView tvMobile, tvNum1, tvNum2, tvNum3;
    CircleImageView imgHead;
    /**
     * The same list object is handed to MyAdapter, so getData changes rows in place and then
     * notifies the adapter.
     */
    List<TeamMemberDetailEntity.DataBean.OrderListBean> list;
    MyAdapter adapter;
    /**
     * The last page requested, starting at 1. Every decrement is guarded by page > 1, so it never
     * drops below 1.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        // bean is read before the title is set, because the title comes from it.
        bean = (TeamInfoEntity.DataBean.MemberListBean) getIntent().getSerializableExtra("bean");
        setContentView(R.layout.aty_bottomteam);
        ButterKnife.bind(this);
        // TextUtils.isEmpty treats both null and "" as empty, and in either case the mobile number
        // becomes the title.
        if (TextUtils.isEmpty(bean.getTrue_name())) {
            setTitleText(bean.getMobile());
        } else {
            setTitleText(bean.getTrue_name());
        }
        showTitleBack();
        setTitleRightText("踢出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal runs only when the user picks the dialog's confirm button.
                showAlertDialogMessage("提示", "是否将此成员踢出团队？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delUser();
                    }
                });
            }
        });
    }

    @Override
    protected void initUI() {
        listView.setLoadingListener(this);
        listView.setLoadingMoreEnabled(true);//开启上拉加载
        listView.setPullRefreshEnabled(true);//开启下拉刷新
        // These header views sit outside the layout that ButterKnife bound, so they are fetched
        // directly from the inflated header.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_bottom_team_head, null, false);
        imgHead = headView.findViewById(R.id.img_head);
        tvMobile = headView.findViewById(R.id.tv_phone);
        tvNum1 = headView.findViewById(R.id.tv_num_1);
        tvNum2 = headView.findViewById(R.id.tv_num_2);
        tvNum3 = headView.findViewById(R.id.tv_num_3);
        GlideUtils.LoadImg(imgHead, bean.getAvatar_url());
        tvMobile.setText(bean.getMobile());
        // The header is added to the list itself, so it scrolls together with the order rows.
        listView.addHeaderView(headView);
        list = new ArrayList<>();
        adapter = new MyAdapter(list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        // Setting page to 1 makes getData clear the old rows before adding the first page again.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again if the request fails or returns
        // no order list.
        page++;
        getData();
    }


    //get 底部成员详情
    private void getData() {
        Map<String, String> params = new HashMap<String, String>();
        // The page is captured when the request is sent, because a refresh or load-more can change
        // page before the reply arrives.
        final int requested = page;
        params.put("page", String.valueOf(page));
        params.put("member_uid", String.valueOf(bean.getUid()));
        HttpUtils.getInstance().post(params, "user/team_member_detail", new AllCallback<TeamMemberDetailEntity>(TeamMemberDetailEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both loading indicators are stopped, because the request may have come from
                // either gesture.
                listView.refreshComplete();
                listView.loadMoreComplete();
                // This undoes a load-more step. For example, if page 3 fails, page goes back to 2,
                // so the next load-more asks for 3 again.
                if (page > 1) page--;
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(TeamMemberDetailEntity response) {
                listView.refreshComplete();
                listView.loadMoreComplete();
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            // The three totals are refreshed from every successful reply, not only
                            // from the first page.
                            tvNum1.setText(String.valueOf(response.getData().getOrder_total()));
                            tvNum2.setText(String.valueOf(response.getData().getFinished_total()));
                            tvNum3.setText(String.valueOf(response.getData().getLeader_score_total()));
                        }
                        if (response.getData() != null && response.getData().getOrder_list() != null) {
                            // Only the first page clears old rows, so a refresh does not duplicate
                            // entries; the requested page decides, not the page at reply time.
                            if (requested == 1) {
                                list.clear();
                            }
                            list.addAll(response.getData().getOrder_list());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Only a null order list counts as no data. A non-null empty list is
                            // appended as nothing and keeps page where it is.
                            if (page > 1) page--;
                            ToastMessage("暂无数据");
                        }
                    } else {
                        if (page > 1) page--;
                        ToastMessage(response.getMsg());
                    }
                } else {
                    if (page > 1) page--;
                    ToastMessage("数据异常");
                }
            }
        });
    }

    //踢出成员
    private void delUser() {
        // Sends the member's uid to the removal endpoint. The reply is read only for its code and
        // message.
        Map<String, String> params = new HashMap<String, String>();
        params.put("member_uid", String.valueOf(bean.getUid()));
        HttpUtils.getInstance().post(params, "user/remove_member", new AllCallback<TeamMemberDetailEntity>(TeamMemberDetailEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(TeamMemberDetailEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());
                        // After a successful removal the screen closes, since the member it shows
                        // is gone.
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("踢出失败");
                }
            }
        });
    }

    /**
     * Turns each order in the shared list into one row showing its title, time, order commission
     * and leader share.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<TeamMemberDetailEntity.DataBean.OrderListBean> list;

        public MyAdapter(List<TeamMemberDetailEntity.DataBean.OrderListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myteam_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // This local bean shadows the activity's member field and refers to the order at this
            // position.
            TeamMemberDetailEntity.DataBean.OrderListBean bean = list.get(position);
            holder.tvName.setText(bean.getTitle());
            holder.tvDate.setText(bean.getTime());
            // The scores are concatenated as they arrive after the label and currency sign, with
            // no number formatting.
            holder.tvMoney.setText("订单佣金：￥" + bean.getOrder_score());
            holder.tvStatus.setText("+￥" + bean.getLeader_score());
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so rows added or cleared by getData show up after
            // notifyDataSetChanged.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_money)
            TextView tvMoney;
            @BindView(R.id.tv_status)
            TextView tvStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding with the holder as target and itemView as source fills the four fields
                // through the holder's own view binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
