/*
 * A ListView that asks for the next page when scrolling stops with its last row in view.
 * setLoadMoreListener adds the footer and makes the list its own scroll listener;
 * onScrollStateChanged then calls loadMore and sets loading until one of updateFooter,
 * setTotalCount, startLoading, setLoadMoreEnabled or onLoadMoreComplete clears it. footerHidden,
 * set by those same methods, is the second gate: while it is true, no load is triggered.
 */
package com.dangdang.discovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.cache.ImageUrlManager;
import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;

    private View footerView;
    private TextView footerText;
    private ProgressBar footerProgress;
    private boolean wrapHeight = false;
    /**
     * True from a triggered load until a caller reports back; blocks repeat triggers in the
     * meantime.
     */
    private boolean loading;
    /**
     * Rows per page that updateFooter compares the returned count against.
     */
    private int pageSize = 10;
    private boolean footerEnabled = true;
    private boolean footerHidden;
    private OnLoadMoreListener loadMoreListener;
    private OnScrollListener scrollListener;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 28669, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so the footer stays detached until setLoadMoreListener adds
        // it.
        footerView = LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes2.loading, null);
        footerText = (TextView) footerView.findViewById(DiscoveryResources.IdRes2.load_text);
        footerProgress = (ProgressBar) footerView.findViewById(DiscoveryResources.IdRes2.loading_progressBar);

        footerText.setText("正在加载...");
        footerProgress.setVisibility(View.VISIBLE);
    }

    /** 设置是否添加“加载中”的脚标 */
    public final void setFooterEnabled(boolean enabled) {
        this.footerEnabled = enabled;
    }

    /**
     * 设置滚动条监听事件
     */
    public final void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        if (!PatchProxy.proxy(new Object[]{loadMoreListener}, this, patchRedirect, false, 28670, new Class[]{OnLoadMoreListener.class}, Void.TYPE).isSupported) {
            footerHidden = false;
            this.loadMoreListener = loadMoreListener;
            setOnScrollListener(this);
            // The footer is added only when the list has no footer at all, so repeated calls add
            // it once and a list that already has another footer gets none.
            if (footerEnabled && getFooterViewsCount() == 0) {
                addFooterView(footerView);
                footerView.setOnClickListener(null);
            }
            return;
        } else {
            return;
        }
    }

    /** 更新加载更多脚标 */
    public final void updateFooter(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, patchRedirect, false, 28671, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        loading = false;
        // With pageSize 10, a page of 7 rows hides the footer and stops further loads, 10 shows
        // it, and 12 changes neither.
        if (count < pageSize) {
            footerHidden = true;
            footerView.setVisibility(View.GONE);
        }
        else if (count == pageSize) {
            footerHidden = false;
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load-more stays on while the total is above the rows the list holds now (Integer.MAX_VALUE:
     * more pages remain); otherwise, 0 for one, the footer hides and no further load triggers.
     */
    public final void setTotalCount(int totalCount) {
        loading = false;
        // Example: 22 items with one header and one footer leave 20 data rows, so a total of 20
        // hides the footer and 35 keeps it.
        footerHidden = totalCount <= getCount() - getHeaderViewsCount() - getFooterViewsCount();
        footerView.setVisibility(footerHidden ? View.GONE : View.VISIBLE);
    }

    /** reset loading state, show footer */
    public final void startLoading() {
        if (PatchProxy.proxy(new Object[]{0, (byte) 1}, this, patchRedirect, false, 28672, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        loading = false;
        if (pageSize > 0) {
            footerHidden = true;
            footerView.setVisibility(View.VISIBLE);
        } else if (pageSize == 0) {
            footerHidden = false;
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (!PatchProxy.proxy(new Object[]{view, scrollState}, this, patchRedirect, false, 28673, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                ImageUrlManager.getInstance();
                ImageUrlManager.clearMemoryCache();
            } else {
                ImageUrlManager.getInstance();
                ImageUrlManager.clearDiskCache();
            }
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(view, scrollState);
            }
            try {
                // getCount includes header and footer rows, so when a footer is present the last
                // visible position has to be that footer row.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loading &&
                        view.getLastVisiblePosition() == view.getCount() - 1 && !footerHidden) {
                    if (loadMoreListener != null && getAdapter() != null) {
                        loadMoreListener.loadMore();
                    }
                    // loading is set even when no listener or adapter exists, so until something
                    // resets it, a later idle at the bottom does nothing.
                    loading = true;
                }
                return;
            } catch (Exception exception) {
                // An exception thrown by loadMore skips setting loading, so the next idle at the
                // bottom tries again.
                return;
            }
        }
        return;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!PatchProxy.proxy(new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this, patchRedirect, false, 28674, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Only forwards to scrollListener; nothing here triggers loading.
            if (scrollListener != null) {
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
        return;
    }

    /**
     * 支持包裹模式
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 28675, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            if (wrapHeight) {
                // In wrap mode the list is measured against a large AT_MOST height so every row
                // counts, and that height is written into the layout params.
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0xffffff, View.MeasureSpec.AT_MOST));
                getLayoutParams().height = getMeasuredHeight();
                return;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        } else {
            return;
        }
    }

    /** Asked for the next page when the list comes to rest at its end. */
    public interface PullLoadListener {
        void loadNextPage();
    }

    public final void setPullLoadListener(PullLoadListener pullLoadListener) {
        // A null listener still adds the footer and the scroll handling; only the loadMore call is
        // skipped.
        setLoadMoreListener(pullLoadListener == null ? null : pullLoadListener::loadNextPage);
    }

    /** This list has no pull-down refresh, so only false (the way it already is) is meaningful. */
    public final void setRefreshEnabled(boolean enabled) {
    }

    /** Shows or hides the footer and lets resting at the bottom ask for a page again, or not. */
    public final void setLoadMoreEnabled(boolean enabled) {
        loading = false;
        footerHidden = !enabled;
        footerView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            // onLoadMoreComplete may have left the end text: loading shows again.
            footerText.setText("正在加载...");
            footerProgress.setVisibility(View.VISIBLE);
        }
    }

    /** The last page has arrived: the footer stays to show its end text, and no further load triggers. */
    public final void onLoadMoreComplete() {
        loading = false;
        // Footer visibility is left as it was, so a footer hidden earlier does not show the end
        // text.
        footerHidden = true;
        footerText.setText("没有更多了");
        footerProgress.setVisibility(View.GONE);
    }

    public interface OnLoadMoreListener {
        /**
         * Single-method, so a method reference such as pullLoadListener::loadNextPage fits it.
         */
        public abstract void loadMore();
    }
}
