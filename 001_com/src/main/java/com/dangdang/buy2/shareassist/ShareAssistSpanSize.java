/*
 * Gives each position its width in a two-column grid. Positions whose view type is -9997 take one
 * column, so two of them share a row; every other position takes both columns.
 */
package com.dangdang.buy2.shareassist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShareAssistSpanSize extends GridLayoutManager.SpanSizeLookup {
	public static ChangeQuickRedirect changeQuickRedirect;
	private DDCommonAdapter adapter;

	public ShareAssistSpanSize(DDCommonAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getSpanSize(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 22756, new Class[]{int.class}, int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		int i = 2;
		// With no adapter, or with a position past the adapter's count, the full width of 2 is
		// returned.
		if (adapter == null || position >= adapter.getItemCount()) {
			return 2;
		}
		if (adapter.getItemViewType(position) == -9997) {
			i = 1;
		}
		return i;
	}
}
