/*
 * Pauses image requests for the activity's context while the promotion list is being dragged, and
 * resumes them once the list settles or stops. The activity registers it on its RecyclerView in
 * bindView.
 */
package com.dangdang.buy2.promotions;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 根据列表滚动状态切换图片加载
 */
public class ImageLoadScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;

    final PromotionsHotActivity activity;

    ImageLoadScrollListener(PromotionsHotActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 18351, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Resumes while settling or idle; the dragging state pauses requests.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resumeRequests(activity.mContext);
        } else {
            // RecyclerView has three scroll states, so this branch runs only for
            // SCROLL_STATE_DRAGGING. Requests stay paused until the next settling or idle event.
            ImageLoader.getInstance().pauseRequests(activity.mContext);
        }
    }
}
