/*
 * Shared base of the message tabs. It inflates frg_msg_list, finds its MyRecycleView and sets an
 * adapter that draws each element of list in an item_msg row through the subclass's bind.
 * Subclasses fill list in initData and then call notifyDataSetChanged on the adapter.
 */
package com.zalsatro.bangbangche.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the message center: the items of list, each in a message row (item_msg).
 */
abstract class MsgListFrg<T> extends BaseFragment {
    protected MyRecycleView listView;
    /**
     * Final, and read by the adapter on every bind, so subclasses change its contents in place
     * rather than replacing it.
     */
    protected final List<T> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_msg_list);
        listView = getID(R.id.list_view);
    }

    @Override
    protected void initUI() {
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An anonymous ViewHolder is enough here, because bind looks up the row's views
                // itself.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_msg, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind(holder.itemView, list.get(position));
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    /** Shows the item in the row and opens it on a tap. */
    protected abstract void bind(View row, T item);

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }
}
