/*
 * Loads the next comment page once scrolling leaves the list's last item visible, on the detail
 * activity's shared layout manager, adapter and flags, provided no load is running, more pages
 * exist and the adapter has a footer.
 */
package com.dangdang.buy2.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论列表滚动监听，滑到底部时加载下一页 <br/>
 */
public class PublishBookScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The owning activity, whose fields this listener reads and sets.
     */
    final PublishBookDetailActivity activity;

    PublishBookScrollListener(PublishBookDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(newState)}, this, patchRedirect, false, 4938, new Class[]{RecyclerView.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // 最后一项可见、未在加载且还有更多数据时，延迟 500ms 加载下一页
        if (activity.layoutManager.findLastVisibleItemPosition() == activity.layoutManager.getItemCount() - 1
                && !activity.loading && activity.hasMore && activity.adapter.hasFooterView()) {
            // The flag is raised before the delayed task is posted, so scroll events within the
            // 500ms cannot schedule another load. For example, with 17 items, a last visible
            // position of 16 triggers it.
            activity.loading = true;
            activity.recyclerView.postDelayed(new PublishBookRefreshRunnable(this), 500L);
        }
    }
}
