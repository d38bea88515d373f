/*
 * Responds to a tab selection. If the list's last item is laid out, it scrolls that item up by a
 * 56dp offset. It then tells the main adapter which popular tab is chosen.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.buy2.widget.TabsView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 选项卡滚动监听
 */
public final class TabsScrollListener implements TabsView.OnTabSelectedListener {
	public static ChangeQuickRedirect patchRedirect;
	final DiscoveryFragment fragment;

	TabsScrollListener(DiscoveryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onTabSelected(int position) {
       if(PatchProxy.proxy(new Object[]{position},this,patchRedirect,false,26701,new Class[]{int.class},void.class).isSupported){
           return;
       }
		LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
		// The last adapter position is the target. On an empty list this is -1, no view is found,
		// and no scroll happens.
		int itemPosition = layoutManager.getItemCount() - 1;
		View view = layoutManager.findViewByPosition(itemPosition);
		if (view != null) {
			int topPadding = DimensionUtil.dipToPx(fragment.context, 56.0F);
			// Example: at density 3, 56dp is 168px, so the item's top ends 168px above the list's
			// top edge.
			layoutManager.scrollToPositionWithOffset(itemPosition, -topPadding);
		}
		// This runs whether or not a scroll happened, and it needs mainAdapter to be non-null.
		fragment.mainAdapter.selectPopularTab(position);
	}
}
