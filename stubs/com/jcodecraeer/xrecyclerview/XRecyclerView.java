// Stand-in for XRecyclerView (not served here): a RecyclerView that asks its LoadingListener for a
// refresh (refresh()) and for the next page when scrolled to its end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener listener;
    private boolean loading;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private int loadingMoreProgressStyle;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A scroll that stops at the end of the list asks for the next page. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1) && !loading && loadingMoreEnabled && listener != null) {
            loading = true;
            listener.onLoadMore();
        }
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        listener = loadingListener;
    }

    /** A pull down the top of the list. */
    public void refresh() {
        // No pull gesture here: only refresh() asks for a refresh, unlike XRecyclerView.
        if (listener != null && pullRefreshEnabled) {
            loading = true;
            listener.onRefresh();
        }
    }

    public void refreshComplete() {
        loading = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** The look of the next-page spinner; this stand-in shows none. */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }
}
