/*
 * Provides the shared setup for book shelf screens. A subclass supplies the layout and binds its
 * views, and this class then attaches a grid adapter and a scroll listener that pages in more
 * items. Paging state lives in pageIndex, isRefresh, isLoading and isLastPage, which loadData and
 * subclasses share. loadData builds the subclass's request, stamps the page number on it and hands
 * it to BookShelfLoadCallback. onScrollIdle, onDataLoaded and onRequestFailed are hooks a subclass
 * may override.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.buy2.bookshelf.request.BookShelfPageRequest;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BookShelfBaseActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View backButton;// 返回按钮
    public RecyclerView recyclerView;
    public DDCommonAdapter<BookShelfItemModel> adapter;

    /**
     * Page to request next; loadData sends it as a string and forces it back to 1 whenever
     * isRefresh is set.
     */
    public int pageIndex = 1;
    public boolean isRefresh;// 是否刷新操作
    /**
     * Set by loadData when a request starts; while it is true, reaching the end of the list starts
     * no further request.
     */
    public boolean isLoading;
    public boolean isLastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the runtime patch proxy reports the call as handled, the patched code replaces this
        // body; the same guard opens most methods below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8352, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        // The layout must be set before initViews so the subclass's findViewById calls can find
        // recyclerView; the adapter is created after initViews, so a subclass cannot use it there.
        setContentView(getLayoutId());
        initViews();

        adapter = new DDCommonAdapter<>(mContext);
        final GridLayoutManager layoutManager;
        // The grid has 376 spans per row, and each item claims a share of them: viewType 2 takes
        // 114, so three fit on a row (342 of 376); viewType 4 fits fifteen (360); viewType 5 fits
        // thirty-seven; any other type fills a whole row.
        layoutManager = new GridLayoutManager(mContext, 376);
        // 实现每行占据不同的位置跨度，不同布局ViewHolder需要动态定制SpanSize
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8357, new Class[]{int.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Looks the item up in the adapter's data by position, so the data list must stay
                // in step with the item count the adapter reports.
                BookShelfItemModel item = adapter.getData().get(position);
                if (item.viewType == 2) {
                    return 114;
                } else if (item.viewType == 4) {
                    return 24;
                } else if (item.viewType == 5) {
                    return 10;
                }
                return 376;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 8358, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滚动结束
                    if (!isLastPage && !isLoading) {
                        int position = layoutManager.findLastVisibleItemPosition();
                        // The next page loads only when the last visible position is the adapter's
                        // final index, e.g. position 19 of 20 items.
                        if (position == adapter.getItemCount() - 1) {
                            loadData();// 滑动到本页最后，加载下一页
                        }
                    }
                    // Called on every idle state, even when no page was requested.
                    onScrollIdle();
                }
            }
        });
    }

    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isLoading = true;
        if (isRefresh) {
            pageIndex = 1;
        }
        BookShelfPageRequest request = createRequest();
        request.setPage(String.valueOf(pageIndex));
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncRequest(new BookShelfLoadCallback(this, request));
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract BookShelfPageRequest createRequest();

    public void onScrollIdle() {
        // 滚动结束监听，子类重写
    }

    public void onDataLoaded(BookShelfPageRequest request) {
        // 数据回调
    }

    public void onRequestFailed() {
        // 请求失败
    }
}
