/*
 * Reacts to a TabsView tab selection by aligning the list when its last item is visible, then
 * telling the adapter which popular tab is selected.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.buy2.widget.TabsView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标签选中回调
 */
public final class TabsSelectCallback implements TabsView.OnTabSelectedListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * fragment
     */
    final DiscoveryFragment fragment;

    TabsSelectCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(int position) {

        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31146, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Assumes the RecyclerView uses a LinearLayoutManager; the cast fails otherwise.
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
        int lastPosition = layoutManager.getItemCount() - 1;
        // findViewByPosition returns null when the last item is not laid out, so the scroll
        // happens only while it is on screen.
        View view = layoutManager.findViewByPosition(lastPosition);
        if (null != view) {// 最后一项已显示时，滚动到该项并上移 56dp
            // The negative offset of 56dp, converted to pixels, places the last item's top 56dp
            // above the list's top edge.
            layoutManager.scrollToPositionWithOffset(lastPosition, -DensityUtils.dip2px(fragment.mContext, 56.0F));
        }
        fragment.mainAdapter.selectPopularTab(position);
    }
}
