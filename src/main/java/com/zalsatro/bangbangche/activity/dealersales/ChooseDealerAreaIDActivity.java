/*
 * Shows a one-level tree of dealer areas as a flat vertical list and returns the tapped area to
 * the caller. The BaseActivity hooks set the layout and bind views; initUI then attaches an
 * adapter that shares the activity's own list, and initData posts dealer/area_list. The response
 * callback fills that shared list and refreshes the adapter. A tap puts the chosen entry in the
 * result and closes the screen, while empty, failed or null responses toast and close instead.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.DealerAreaListEntity;
import com.zalsatro.bangbangche.Entity.MyEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChooseDealerAreaIDActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView listView;

    /**
     * Same instance as the adapter's list; it is filled only in the response callback.
     */
    List<MyEntity> list;
    MyAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_choose_dealer_area_id);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("选择所属区域");
    }

    @Override
    protected void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        list = new ArrayList<>();
        // The adapter holds this exact list instance, so later additions show after
        // notifyDataSetChanged without passing a new list.
        adapter = new MyAdapter(list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        getDealerAreaListData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    private void getDealerAreaListData() {
        // Passes a null parameter map, and the callback parses the body into DealerAreaListEntity.
        HttpUtils.getInstance().post(null, "dealer/area_list", new AllCallback<DealerAreaListEntity>(DealerAreaListEntity.class) {

            @Override
            public void onError(Call call, Exception e) {
                // A network error only toasts; unlike the other failure branches, it leaves the
                // screen open with an empty list.
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(DealerAreaListEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            // parent areas are followed by their child areas in the flat list
                            for (int i = 0; i < response.getData().size(); i++) {
                                // Example: data [A with children a1 and a2, B with null children]
                                // yields [A(parent), a1, a2, B(parent)], shown as "--A", "  a1", "
                                // a2", "--B".
                                list.add(new MyEntity(true, response.getData().get(i).getId(), response.getData().get(i).getTitle()));
                                if (response.getData().get(i).getChildren() != null) {
                                    for (int j = 0; j < response.getData().get(i).getChildren().size(); j++) {
                                        list.add(new MyEntity(false, response.getData().get(i).getChildren().get(j).getId(), response.getData().get(i).getChildren().get(j).getTitle()));
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastMessage("暂无区域列表");
                            // finish without setResult hands the caller RESULT_CANCELED and no
                            // data.
                            finish();
                        }
                    } else {
                        ToastMessage(response.getMsg());
                        finish();
                    }
                } else {
                    ToastMessage("数据异常");
                    finish();
                }
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<MyEntity> list;

        public MyAdapter(List<MyEntity> list) {
            this.list = list;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_dealer_area_id, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, final int position) {
            // Parents get a leading "--" and children two spaces, which gives an indented look
            // within a single list.
            if (list.get(position).is_parent()) {
                holder.tvName.setText("--" + list.get(position).getName());
            } else {
                holder.tvName.setText("  " + list.get(position).getName());
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    // The whole MyEntity for the tapped row goes back under the key areaBean with
                    // result code 2002, so the caller must check for 2002 and read that key.
                    intent.putExtra("areaBean", list.get(position));
                    setResult(2002,intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.view_line)
            View viewLine;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
