/*
 * Scroll listener for CouponPoolDetailActivity: it pauses image loading while the list moves, and
 * on each scroll step it shifts the header background and checks whether the next product page
 * should load.
 */
package com.dangdang.buy2.coupon.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *拼趣详情页滚动监听
 */
public class CouponPoolScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;
    final CouponPoolDetailActivity activity;

    CouponPoolScrollListener(CouponPoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 10100, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Image requests resume only once the list is idle; both dragging and settling pause them.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resumeRequests(this.activity.mContext);
        } else {
            ImageLoader.getInstance().pauseRequests(this.activity.mContext);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 10101, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // computeVerticalScrollOffset gives the total distance from the top of the list, not this
        // step's dy, so setTop always receives an absolute offset.
        int scrollY = recyclerView.computeVerticalScrollOffset();
        this.activity.setTop(scrollY);
        // Called on every scroll step; loadMore's own flags and last-item check stop repeated
        // calls from sending extra requests.
        this.activity.loadMore();
    }
}
