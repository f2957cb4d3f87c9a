/*
 * Extends a ListView with an automatic load-more trigger. On construction it adds a footer holding
 * a progress bar and registers itself as its own scroll listener. When the user scrolls to the
 * last row while the list is moving, it shows the bar, sets a loading flag and calls the
 * OnLoadMoreListener once. The caller must call resetLoading after the new rows arrive, or no
 * further loads fire. A scroll listener set from outside is kept and still receives every event.
 */
package io.gifto.wallet.pullandloadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import unnamed.AppResources;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener loadMoreListener;
    private LayoutInflater inflater;
    private RelativeLayout footerView;
    private ProgressBar progressBar;
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Set when a load is requested and cleared only by resetLoading, so one scroll to the bottom
     * triggers a single load.
     */
    private boolean loading = false;
    /**
     * Last state reported to onScrollStateChanged; starts at 0, which is SCROLL_STATE_IDLE.
     */
    private int scrollState;

    public LoadMoreListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = (RelativeLayout) inflater.inflate(AppResources.Layout.load_more_footer, this, false);
        progressBar = footerView.findViewById(AppResources.Id.load_more_progressBar);

        addFooterView(footerView);
        // Registers through the superclass because this class's setOnScrollListener only stores an
        // outer listener and never installs it on the list.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        // Kept as a secondary listener; onScroll and onScrollStateChanged forward each event to it
        // before their own handling.
        this.scrollListener = onScrollListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisible, int visibleCount,
                         int totalCount) {

        if (scrollListener != null) {
            scrollListener.onScroll(absListView, firstVisible, visibleCount, totalCount);
        }

        if (loadMoreListener != null) {
            // Every row, footer included, is on screen, so there is nothing further to scroll to
            // and the loader stays hidden.
            if (visibleCount == totalCount) {
                //Hide loader
                progressBar.setVisibility(View.GONE);
            } else {
                // totalCount includes the footer row: with 20 items plus the footer, totalCount is
                // 21, and a first visible row of 12 with 9 visible gives 21, which reaches the
                // end.
                if (!(firstVisible + visibleCount >= totalCount)) {
                    // load more is not possible
                    return;
                }
                // Skips the trigger while a load is pending, or when the list is idle, so a layout
                // pass without user scrolling does not start a load.
                if (loading || scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                //And we have shown loader
                progressBar.setVisibility(View.VISIBLE);
                loading = true;
                notifyLoadMore();
            }

        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Redraws the rows once scrolling stops; the state is then stored for the idle check in
        // onScroll.
        if (scrollState == SCROLL_STATE_IDLE) {
            absListView.invalidateViews();
        }
        this.scrollState = scrollState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    public void notifyLoadMore() {
        Log.d("LoadMoreListView", "onLoadMore");

        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Must follow each completed load; it allows the next trigger and hides the progress bar.
     */
    public void resetLoading() {
        loading = false;
        progressBar.setVisibility(View.GONE);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
