/*
 * Stand-in for the XRecyclerView library (not served by any registry here): a RecyclerView with
 * pull-to-refresh (a downward drag while at the top), load-more (scrolling to the last row) and
 * header rows, with only the members the app calls.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the XRecyclerView library, this stub draws no refresh header with its arrow and no
 * loading footer: pull-to-refresh and load-more only call the listener, and refreshComplete and
 * loadMoreComplete only clear flags.
 */
public class XRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = -1000;
    private final List<View> headers = new ArrayList<>();
    private Adapter inner;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** Adds a row above the adapter's rows. */
    public void addHeaderView(View header) {
        headers.add(header);
        if (inner != null) {
            setAdapter(inner);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        super.setAdapter(headers.isEmpty() ? adapter : new WrapAdapter(adapter));
    }

    /** Notes where the finger went down; a row that takes the down hands on only the moves and the up. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = canScrollVertically(-1) ? -1 : e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            // The library follows the drag and moves its header as the finger goes down; here the
            // pull counts only when the finger lifts, as the distance from a down made while the
            // list was at the top, and it must exceed 60 dp.
            float pulled = downY < 0 ? 0 : e.getY() - downY;
            downY = -1;
            if (pullRefreshEnabled && !refreshing && listener != null
                    && pulled > 60 * getResources().getDisplayMetrics().density) {
                refreshing = true;
                listener.onRefresh();
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layout = getLayoutManager();
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !loadingMore && !refreshing && listener != null
                && layout instanceof LinearLayoutManager && layout.getItemCount() > 0
                && ((LinearLayoutManager) layout).findLastVisibleItemPosition() == layout.getItemCount() - 1) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    /** Shows the header rows before the rows of the app's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headers.size() ? HEADER_TYPE - position : adapter.getItemViewType(position - headers.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType <= HEADER_TYPE && viewType > HEADER_TYPE - headers.size()) {
                return new ViewHolder(headers.get(HEADER_TYPE - viewType)) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= headers.size()) {
                adapter.onBindViewHolder(holder, position - headers.size());
            }
        }
    }
}
