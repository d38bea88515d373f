/*
 * Wraps a RecyclerView inflated from a layout together with a footer view, and asks a registered
 * listener for more items when the user scrolls down to the end. A scroll listener decides when to
 * start a load, and showLoadingFooter marks that load as running. The owner must then call
 * onLoadFinished with the number of items it got; this ends the load and decides whether later
 * loads may start. The isLoading and noMoreData flags are shared by these paths and gate every new
 * request, and enableLoadMore reopens loading after the list has reached its end.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：支持上拉加载的recyclerView
 */
public class LoadMoreRecyclerView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * True from when the footer is shown until onLoadFinished runs; while it is true, reaching the
     * end again starts no second load.
     */
    boolean isLoading;
    /**
     * Set when a load returned fewer than pageSize items; cleared only by a full page in
     * onLoadFinished or by enableLoadMore.
     */
    boolean noMoreData;
    View loadMoreFooter;
    TextView loadingText;
    ProgressBar loadingProgress;
    Callback2 loadMoreListener;
    /**
     * Expected item count of a full page; onLoadFinished compares each load's count against it.
     */
    private int pageSize = 10;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // When the patch proxy reports the call as supported, the method returns before inflating,
        // and the child view fields stay null.
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 21633, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(WidgetResources.LayoutIds.loadMoreRecyclerView, this);
        recyclerView = findViewById(WidgetResources.ViewIds.recyclerView);
        loadMoreFooter = findViewById(WidgetResources.ViewIds.loadMoreFooter);
        loadingText = findViewById(WidgetResources.ViewIds.loadingText);
        loadingProgress = findViewById(WidgetResources.ViewIds.loadingProgress);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the most recent onScrolled delta pointed down, so an idle state
            // reached after an upward or zero-delta scroll starts no load.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 21640, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The cast needs setLayoutManager to have been given a LinearLayoutManager or a
                // subclass; any other manager makes this throw ClassCastException.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompleteVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // All five conditions must hold. For example, with 20 items the list has settled,
                // item 19 is fully visible, the last move was downward, and no load is running or
                // exhausted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastCompleteVisibleItem == itemCount - 1
                        && scrolledDown
                        && !isLoading
                        && !noMoreData) {
                    if (loadMoreListener != null) {
                        // The Handler is bound to the calling thread's looper, so the runnable
                        // runs there about 500 ms later. showLoadingFooter runs at once and sets
                        // isLoading, so idle events in that window post no second runnable.
                        new Handler().postDelayed(new LoadMoreRunnable(LoadMoreRecyclerView.this), 500);
                        showLoadingFooter();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 21641, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
    }

    private void showLoadingFooter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isLoading = true;
        loadingText.setText("正在加载...");
        loadingProgress.setVisibility(VISIBLE);
        loadMoreFooter.setVisibility(View.VISIBLE);
    }

    public final void onLoadFinished(int loadNums) {
        if (PatchProxy.proxy(new Object[]{loadNums}, this, patchRedirect, false, 21635, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        isLoading = false;
        // With pageSize 10, a count of 0 or 7 sets noMoreData and hides the footer, and exactly 10
        // keeps loading open. A count above 10 or below 0 clears isLoading but leaves the flag and
        // the footer as they were.
        if (loadNums == 0 || (loadNums > 0 && loadNums < pageSize)) {
            noMoreData = true;
            loadMoreFooter.setVisibility(View.GONE);
        } else if (loadNums == pageSize) {
            noMoreData = false;
            loadMoreFooter.setVisibility(View.GONE);
        }
    }

    public final void setLoadMoreListener(Callback2 loadMoreListener) {

        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Restores the initial page size of 10; nothing here sets any other value.
     */
    public final void resetPageSize() {
        pageSize = 10;
    }

    public final void setAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, patchRedirect, false, 21636, new Class[]{RecyclerView.Adapter.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setAdapter(adapter);
    }

    public final void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (PatchProxy.proxy(new Object[]{layoutManager}, this, patchRedirect, false, 21637, new Class[]{RecyclerView.LayoutManager.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Lets the next end-of-list scroll trigger a load again; isLoading is not touched.
     */
    public final void enableLoadMore() {
        noMoreData = false;
    }
}
