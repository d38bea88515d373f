/*
 * Adds paged loading to a ListView. Once a listener is set, a footer with a progress bar and text
 * sits at the end of the list. When scrolling comes to rest with that footer as the last visible
 * row, the listener is asked for the next page. onLoadComplete, called with the number of items
 * that arrived, clears the loading flag, hides the footer and uses pageSize to decide whether more
 * pages may exist. The loading and reachedEnd flags stop repeat requests while one is pending or
 * after the data has run out.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private ProgressBar progressBar;
    private TextView footerText;
    private View footerView;
    /**
     * Set when a request starts and cleared by onLoadComplete. While it is true, no further
     * request is made.
     */
    private boolean loading;
    private Callback2 loadMoreListener;
    private boolean reachedEnd;
    /**
     * Expected number of items per page. A shorter page marks the end of the data.
     */
    private int pageSize = 10;
    public static ChangeQuickRedirect changeRedirect;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int attrRes) {
        super(context, attrs, attrRes);
        if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 21629, new Class[]{Context.class}, Void.TYPE)
                .isSupported) {
            return;
        } else {
            // The footer is inflated here but attached only by setLoadMoreListener, so a list
            // without a listener never shows it.
            footerView = LayoutInflater.from(context).inflate(WidgetResources.LayoutIds.loadMoreFooter, null);
            footerText = (TextView) footerView.findViewById(WidgetResources.ViewIds.footerText);
            progressBar = (ProgressBar) footerView.findViewById(WidgetResources.ViewIds.footerProgress);
            return;
        }
    }

    public final void setLoadMoreListener(Callback2 callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeRedirect, false, 21628, new Class[]{Callback2.class}, Void.TYPE).isSupported) {
            return;
        } else {
            loadMoreListener = callback;
            addFooterView(footerView);
            setOnScrollListener(this);
            return;
        }
    }

    /**
     * Example with pageSize 10: 0 or 3 items set reachedEnd, and 10 items clear it, both hiding
     * the footer. Any other count, such as 12 or a negative number, only clears loading and leaves
     * the footer and reachedEnd unchanged.
     */
    public final void onLoadComplete(int arrivalNum) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(arrivalNum)}, this, changeRedirect, false, 21632, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        loading = false;
        if (arrivalNum == 0 || arrivalNum > 0 && arrivalNum < pageSize) {
            reachedEnd = true;
            footerView.setVisibility(View.GONE);
        } else if (arrivalNum == pageSize) {
            reachedEnd = false;
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int scrollState) {

        if (PatchProxy.proxy(new Object[]{paramAbsListView, Integer.valueOf(scrollState)}, this, changeRedirect, false, 21630, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // getPositionForView gives the footer's position, so this test passes only when
            // scrolling stops with the footer as the last visible row.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loading && paramAbsListView.getLastVisiblePosition() == paramAbsListView.getPositionForView(footerView))
                if (!reachedEnd && loadMoreListener != null) {
                    // The listener is called first. The patch check that follows decides whether
                    // loading is set and the footer switched to its visible progress state.
                    loadMoreListener.call();
                    if (!PatchProxy.proxy(new Object[0], this, LoadMoreListView.changeRedirect, false, 21631, new Class[0], Void.TYPE).isSupported) {
                        loading = true;
                        footerText.setText("\u6b63\u5728\u52a0\u8f7d...");
                        progressBar.setVisibility(View.VISIBLE);
                        footerView.setVisibility(View.VISIBLE);
                    }
                }
        } catch (Exception localException) {
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
