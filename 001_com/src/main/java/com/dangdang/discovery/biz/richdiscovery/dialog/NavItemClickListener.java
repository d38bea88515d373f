/*
 * Routes a navigation-list click. onItemClick looks up the clicked CategoryInfo2 in the fragment's
 * adapter, navigates to its link through UrlDispatcher, then dismisses the dialog.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.card.CategoryInfo2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class NavItemClickListener implements OnItemClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final RichNavigationDialogFragment fragment;

	NavItemClickListener(RichNavigationDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(View view, int viewType, int position) {
		if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, changeQuickRedirect, false, 27551, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Position 0 and out-of-range positions do nothing, so the first row never navigates.
		if (position > 0 && position < this.fragment.adapter.getCount()) {
			CategoryInfo2 item = this.fragment.adapter.getItem(position);
			// The floor info for category Fiction becomes floor=find_nav#categoryName=Fiction.
			UrlDispatcher.getInstance().route(this.fragment.context, item.categoryLinkUrl).setFloorInfo("floor=find_nav#categoryName=" + item.categoryName).navigate();
			this.fragment.dismiss();
		}
	}
}
