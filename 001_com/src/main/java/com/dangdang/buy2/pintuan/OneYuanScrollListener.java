/*
 * Scroll listener for PinTuanOneYuanActivity's list. While the list moves it pauses image
 * requests, and it resumes them once the list settles. When the list comes to rest with its last
 * row visible, it raises the activity's pageNum and calls loadPage. It reads and writes the
 * activity's adapter, allLoaded and pageNum fields directly, so the activity must build its
 * adapter before the first scroll.
 */
package com.dangdang.buy2.pintuan;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OneYuanScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PinTuanOneYuanActivity activity;

    OneYuanScrollListener(PinTuanOneYuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // If the Robust PatchProxy reports the call as supported, a patch has handled it and the
        // body is skipped; the same guard opens most methods in these files.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this,
                changeQuickRedirect, false, 17527, new Class[]{RecyclerView.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // SCROLL_STATE_IDLE selects resumeRequests and every other state selects pauseRequests.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resumeRequests(activity.mContext);
        } else {
            ImageLoader.getInstance().pauseRequests(activity.mContext);
        }
        // The cast relies on the list using a LinearLayoutManager, which
        // PinTuanOneYuanActivity.initView sets.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() ==
                activity.adapter.getItemCount() - 1) {
            // Once allLoaded is set, reaching the end sends no more requests. Example: at pageNum
            // 2 with the last row visible, pageNum becomes 3 and loadPage requests page 3.
            if (activity.allLoaded) {
                return;
            }
            activity.pageNum = activity.pageNum + 1;
            activity.loadPage();
        }

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)},
                this, changeQuickRedirect, false, 17528, new Class[]{RecyclerView.class, Integer.TYPE,
                        Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
