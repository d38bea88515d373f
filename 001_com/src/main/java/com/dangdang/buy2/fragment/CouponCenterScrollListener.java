/*
 * Watches a RecyclerView's scrolling for a CouponCenterFragment, reading and writing that
 * fragment's fields directly. When scrolling settles with the adapter's last item visible and no
 * load pending, it raises the fragment's loadingMore flag and posts a CouponCenterDelayedRefresh
 * after 500 ms. Each scroll step adds dy to scrollOffset and shows the top button only while that
 * total exceeds screenHeight.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCenterScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponCenterFragment fragment;

    CouponCenterScrollListener(CouponCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // If the patch proxy reports the call as handled, the normal body is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 10588, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutManager && layoutManager.getItemCount() > 0
                && layoutManager.findLastVisibleItemPosition() == fragment.adapter.getItemCount() - 1
                && !fragment.loadingMore) {
            // Raising the flag before posting stops later state changes from queuing a second
            // refresh while one waits.
            fragment.loadingMore = true;
            fragment.recyclerView.postDelayed(new CouponCenterDelayedRefresh(this), 500L);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 10589, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls give negative dy, so the offset tracks net distance, e.g. 300 down then
        // 100 up leaves 200.
        fragment.scrollOffset += dy;
        if (fragment.scrollOffset > fragment.screenHeight)
            fragment.topButton.setVisibility(View.VISIBLE);
        else fragment.topButton.setVisibility(View.GONE);
    }
}
