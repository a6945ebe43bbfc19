/*
 * Daily sign-in screen for an activity item passed in the intent: it shows the item's banner and
 * HTML content, builds a seven-column month calendar and marks signed days from the server.
 * setContentView reads the item, initUI fills today's date fields, and initData builds the
 * calendar list and then calls checkSignIn. checkSignIn sets the button state and streak count and
 * flags matching cells, and a successful doSignIn repeats checkSignIn to refresh all of this. The
 * adapter shares dateList with the activity, so flags set in place show after
 * notifyDataSetChanged.
 */
package com.zalsatro.bangbangche.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.ActiveListEntity;
import com.zalsatro.bangbangche.Entity.BrokerJoinEntity;
import com.zalsatro.bangbangche.Entity.DateSignInEntity;
import com.zalsatro.bangbangche.Entity.MyDateEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.Utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 签到页面
 */
public class SignInActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.tv_total_date)
    TextView tvTotalDate;
    @BindView(R.id.tv_now_date)
    TextView tvNowDate;
    @BindView(R.id.img_top_banner)
    ImageView imgBanner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;

    /**
     * Activity item read from the "bean" extra; initUI uses its cover image and initData its HTML
     * content.
     */
    ActiveListEntity.DataBean.ListBean bean;

    MyAdapter adapter;

    /**
     * Today's year, month and day as unpadded decimal strings, set in initUI. initData labels
     * cells with now_month and the adapter compares against now_month and now_day, so initUI must
     * run before both.
     */
    private String now_year;
    private String now_month;
    private String now_day;

    /**
     * Calendar cells in grid order: seven weekday headers with an empty month, then trailing days
     * of the previous month, this month's days and leading days of the next month.
     */
    private List<MyDateEntity> dateList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_sign_in);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("签到");

        // Without the extra the activity finishes here; BaseActivity then skips initUI and
        // initData, which read bean.
        bean = (ActiveListEntity.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            finish();
        }
    }

    @Override
    protected void initUI() {
        // Seven columns, one per weekday header, so each later row of cells is one week starting
        // on Sunday.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(gridLayoutManager);
        listView.setFocusable(false);

        now_year = String.valueOf(DateUtils.getYear());
        now_month = String.valueOf(DateUtils.getMonth());
        now_day = String.valueOf(DateUtils.getDay());
        tvNowDate.setText(now_year + "-" + now_month + "-" + now_day);

        if (bean != null) {
            GlideUtils.LoadImg(imgBanner, bean.getCover_url());
        }

        tvSignIn.setText("立即签到");
    }

    @Override
    protected void initData() {
        tvContent.setText(Html.fromHtml(bean.getContent()));

        // Headers carry an empty month, so no history entry with a nonempty month can mark them.
        dateList.add(new MyDateEntity("", "日", false));
        dateList.add(new MyDateEntity("", "一", false));
        dateList.add(new MyDateEntity("", "二", false));
        dateList.add(new MyDateEntity("", "三", false));
        dateList.add(new MyDateEntity("", "四", false));
        dateList.add(new MyDateEntity("", "五", false));
        dateList.add(new MyDateEntity("", "六", false));

        //本月天数
        int currentDayNum = DateUtils.getMonthLastDay(DateUtils.getYear(), DateUtils.getMonth());
        //上月最后一天
        int lastDayNum = 0;
        //下月最后一天
        int nextDayNum = 0;
        if (DateUtils.getMonth() > 1) {
            lastDayNum = DateUtils.getMonthLastDay(DateUtils.getYear(), DateUtils.getMonth() - 1);
        } else {
            lastDayNum = DateUtils.getMonthLastDay(DateUtils.getYear() - 1, 12);
        }
        if (DateUtils.getMonth() < 12) {
            nextDayNum = DateUtils.getMonthLastDay(DateUtils.getYear(), DateUtils.getMonth() + 1);
        } else {
            nextDayNum = DateUtils.getMonthLastDay(DateUtils.getYear() + 1, 1);
        }
        Log.e("Test", ">>>>>" + DateUtils.getMonth());
        Log.e("Test", ">>>>>" + DateUtils.getWek(DateUtils.getYear(), DateUtils.getMonth(), 1));
        Log.e("Test", "lastDayNum》》" + lastDayNum);

        //本月第一天
        int start = DateUtils.getWek(DateUtils.getYear(), DateUtils.getMonth(), 1);
        // Adds start - 1 cells, filling the weekdays before day 1 with the last days of the
        // previous month. With day 1 on a Wednesday (4) and a 31-day previous month, s runs 2, 1,
        // 0 and adds 29, 30, 31.
        for (int s = start - 2; s >= 0; s--) {//往前加一个月
            // The month label is the previous month: 12 in January.
            dateList.add(new MyDateEntity(((Integer.parseInt(now_month) + 10) % 12 + 1) + "", String.valueOf(lastDayNum - s), false));
        }

        for (int i = 1; i <= currentDayNum; i++) {//添加本月天数
            dateList.add(new MyDateEntity(now_month, String.valueOf(i), false));
        }

        //本月最后一天
        int end = DateUtils.getWek(DateUtils.getYear(), DateUtils.getMonth(), currentDayNum);
        // Trailing cells fill the last week with days 1 onward of the next month. A month ending
        // on a Thursday (5) adds e = 2, 1, giving days 1 and 2.
        for (int e = 7 - end; e > 0; e--) {//往后多加一个月
            // The month label is the next month: 1 in December.
            dateList.add(new MyDateEntity((Integer.parseInt(now_month) % 12 + 1) + "", String.valueOf(8 - end - e), false));
        }
        // The adapter is given this same list, not a copy, so checkSignIn can change flags in
        // place.
        adapter = new MyAdapter(dateList);
        listView.setAdapter(adapter);
        // Runs only after the list and adapter exist, because its response mutates dateList and
        // calls adapter.notifyDataSetChanged.
        checkSignIn();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void checkSignIn() {
        // Posted with no parameters. A network error, a null body or a non-200 code each shows a
        // message and closes the screen.
        HttpUtils.getInstance().post(null, "event/check_sign_in", new AllCallback<DateSignInEntity>(DateSignInEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                finish();
            }

            @Override
            public void onResponse(DateSignInEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // When the user has already signed today, the click listener is removed so
                        // the button does nothing; otherwise a click runs doSignIn.
                        if (response.getData().isRes()) {
                            tvSignIn.setText("今天已签到");
                            tvSignIn.setOnClickListener(null);
                        } else {
                            tvSignIn.setText("立即签到");
                            tvSignIn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    doSignIn();
                                }
                            });
                        }

                        tvTotalDate.setText("已累计：" + response.getData().getContinuty() + "天");

                        // With no history list, the flags and the grid stay as they were.
                        if (response.getData().getHistory_list() != null) {
                            // For each cell, scans the history until an entry has the same month
                            // and day strings. The flag is reset before each comparison, so it
                            // ends true only when the loop breaks on a match. Values compare with
                            // equals, so the server must send them in the cells' form, e.g. "5"
                            // not "05". A previous- or next-month cell is marked by an entry for
                            // its own month.
                            for (MyDateEntity e : dateList) {
                                for (DateSignInEntity.DataBean.HistoryListBean bean : response.getData().getHistory_list()) {
                                    e.setIs_sign(false);
                                    if (bean.getM().equals(e.getM())) {
                                        if (!bean.getD().equals(e.getDate())) {
                                            continue;
                                        } else {
                                            e.setIs_sign(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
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

    private void doSignIn() {
        // Posts the sign-in with no parameters. On success it reruns checkSignIn to refresh the
        // button, streak and marks; on failure it only shows a message and keeps the screen open.
        HttpUtils.getInstance().post(null, "event/sign_in", new AllCallback<BrokerJoinEntity>(BrokerJoinEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BrokerJoinEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        checkSignIn();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("报名失败");
                }
            }
        });
    }

    /**
     * Grid adapter over the shared calendar list; each cell shows one entry's date text.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<MyDateEntity> dateList;

        public MyAdapter(List<MyDateEntity> dateList) {
            this.dateList = dateList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_in_day, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvNum.setText(dateList.get(position).getDate());
            // Signed cells get white text on a green circle, and today's cell a red circle
            // instead; today is highlighted only when it is signed. The else branch resets color
            // and background because a recycled holder may still carry another cell's style.
            if (dateList.get(position).is_sign()) {//签到过
                holder.tvNum.setTextColor(getResources().getColor(R.color.white));
                holder.tvNum.setBackgroundResource(R.drawable.shpe_circular_green);
                // Today needs both day and month to match, so the same day number in a
                // neighbouring month's cells stays green.
                if (dateList.get(position).getDate().equals(now_day) && dateList.get(position).getM().equals(now_month)) {//今天
                    holder.tvNum.setBackgroundResource(R.drawable.shpe_circular_red);
                }
            } else {
                holder.tvNum.setTextColor(getResources().getColor(R.color.text_black));
                holder.tvNum.setBackgroundResource(0);
            }
        }

        @Override
        public int getItemCount() {
            return dateList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_num)
            TextView tvNum;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
