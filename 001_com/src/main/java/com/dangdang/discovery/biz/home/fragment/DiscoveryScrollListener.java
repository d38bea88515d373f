/*
 * Tracks how far the discovery list has scrolled and passes that on to the fragment. onScrolled
 * adds each vertical delta to scrollOffset and works out whether the last row has moved 72dp above
 * the list top, then calls showTabs. onScrollStateChanged uses the stored offset to show or hide
 * topButton.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚动监听器
 */
public class DiscoveryScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect; // 补丁修复工具
    final DiscoveryFragment fragment;

    DiscoveryScrollListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 31148, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Checked only when the scroll state changes; with a 1920 px screen the button appears
        // once the summed offset reaches 1920.
        fragment.topButton.setVisibility(fragment.scrollOffset < fragment.screenHeight ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 31149, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // dy is negative when scrolling up, so the sum falls back as the list returns toward the
        // top.
        fragment.scrollOffset += dy;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The view for the last adapter position is null unless that row is laid out, and then
        // showTabs is not called, leaving the tab strip as it was.
        View lastChild = layoutManager.findViewByPosition(layoutManager.getItemCount() - 1);
        if (lastChild == null) {
            return;
        }
        int dpToPx = DensityUtils.dpToPx(fragment.mContext, 72.0F);    // 将72dp转换为px
        // Bottom means the last row's top is at least 72dp above the list top; at 3 px per dp that
        // is 216 px, so a top of -216 or lower counts.
        boolean isScrolledToBottom = lastChild.getTop() <= -dpToPx; // 滚动到底部
        fragment.showTabs(isScrolledToBottom);
    }
}
