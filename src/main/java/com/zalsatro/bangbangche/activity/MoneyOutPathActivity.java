/*
 * Lists the user's saved payout paths, lets one be deleted, and hands the tapped one on to
 * MoneyOutActivity. initUI builds the RecyclerView and its Adapter over a single list, then
 * getData fills that list from wallet/bank_list. Deleting posts wallet/delete_bank and, on code
 * 200, reloads the whole list with getData rather than removing the row locally. The title's
 * right-hand action opens a chooser that starts one of two add-path screens for a result, and a
 * result code of 2001 triggers another reload. The money and integral_id extras are only carried
 * through to MoneyOutActivity.
 */
package com.zalsatro.bangbangche.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.Entity.PathListEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.dialog.photodialog.AlertChooser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MoneyOutPathActivity extends BaseActivity {

    /**
     * Shared with the adapter, which keeps this same instance. getData must clear and refill it in
     * place rather than assign a new list, or the adapter would keep showing the old rows.
     */
    private List<PathListEntity.DataBean> list;
    @BindView(R.id.list_view)
    RecyclerView listView;

    Adapter adapter;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    private double money;
    private int integral_id;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_moneyout_path);
        // Not used on this screen beyond being forwarded; it is 0 when the caller sets no extra.
        money = getIntent().getDoubleExtra("money", 0);
        integral_id = getIntent().getIntExtra("integral_id", 0);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("提现路径");
        setTitleRightText("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Override
    protected void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        list = new ArrayList<>();
        adapter = new Adapter(list);
        listView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the first response notifies an
        // adapter that is already on the view.
        getData();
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

    private void getData() {
        Map<String, String> m = new HashMap<>();
        // The request has no parameters; the empty map still goes through the same post call as
        // the other endpoints.
        HttpUtils.getInstance().post(m, "wallet/bank_list", new AllCallback<PathListEntity>(PathListEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(PathListEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            // Replacing the contents instead of appending keeps repeated loads,
                            // after a delete or an added path, from duplicating rows.
                            list.clear();
                            list.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // No data means no paths are left, so the rows shown are cleared.
                            list.clear();
                            adapter.notifyDataSetChanged();
                            ToastMessage("暂无提现路径");
                        }
                    } else {
                        // A non-200 code leaves the current rows as they are and only shows the
                        // server message.
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("数据异常");
                }
            }
        });
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        /**
         * This field shadows the activity's list but points at the same object passed to the
         * constructor.
         */
        private List<PathListEntity.DataBean> list;

        public Adapter(List<PathListEntity.DataBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money_out_path, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The bean is captured for the delete handler, so confirming a delete sends the
            // bank_id of the row as it was bound.
            final PathListEntity.DataBean bean = list.get(position);
            holder.tvBankName.setText(bean.getBank_name());
            holder.tvBankAccount.setText(bean.getSubbranch_name());
            holder.tvBankIdCard.setText(bean.getBank_account());
            holder.tvUserName.setText(bean.getPayee());
            // Tapping a row forwards the balance and integral_id unchanged and finishes this
            // screen, so going back from MoneyOutActivity does not return to the list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MoneyOutPathActivity.this, MoneyOutActivity.class);
                    // The bean goes as a Serializable extra; MoneyOutActivity reads it back
                    // with getSerializableExtra("bean").
                    intent.putExtra("bean", list.get(position));
                    intent.putExtra("money", money);
                    intent.putExtra("integral_id", integral_id);
                    startActivity(intent);
                    finish();
                }
            });
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion happens only in the dialog's confirm callback. The list is updated
                    // only when delPath's request succeeds and getData runs.
                    showAlertDialogMessage("提示", "是否要删除此提现路径？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            delPath(bean.getBank_id());
                        }
                    });

                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cb_status)
            CheckBox cbStatus;
            @BindView(R.id.tv_bank_name)
            TextView tvBankName;
            @BindView(R.id.tv_bank_id_card)
            TextView tvBankIdCard;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_bank_account)
            TextView tvBankAccount;
            @BindView(R.id.tv_edit)
            TextView tvEdit;
            @BindView(R.id.tv_del)
            TextView tvDel;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding happens once per created holder; onBindViewHolder only sets text and
                // listeners on views that are already bound.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    private void delPath(int bank_id) {
        Map<String, String> m = new HashMap<>();
        m.put("bank_id", String.valueOf(bank_id));
        HttpUtils.getInstance().post(m, "wallet/delete_bank", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // A successful delete reloads from the server, so the list follows the
                        // server's state. When no data is left, getData's null branch clears the
                        // rows.
                        getData();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("删除失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: any launch that returns 2001 reloads, whatever its
        // request code. Other results, including a cancelled add, leave the list unchanged.
        if (resultCode == 2001) {
            getData();
        }
    }

    private void showDialog() {
        AlertChooser.Builder builder = new AlertChooser.Builder(getActivity());
        builder.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                alertChooser.dismiss();
            }
        });
        builder.addItem("银行卡", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                Intent intent = new Intent(MoneyOutPathActivity.this, AddMoneyOutPathActivity.class);
                // Both add screens use request code 1000, and the chooser is dismissed after the
                // launch.
                startActivityForResult(intent, 1000);
                alertChooser.dismiss();
            }
        });
        builder.addItem("支付宝", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                Intent intent = new Intent(MoneyOutPathActivity.this, AddMoneyOutPathForAliActivity.class);
                startActivityForResult(intent, 1000);
                alertChooser.dismiss();
            }
        });
        builder.show();
    }

}
