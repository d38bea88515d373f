/*
 * Decides how many grid spans each adapter position takes by looking up the item's view type in
 * the DDCommonAdapter given at construction.
 */
package com.dangdang.buy2.messagecenter.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MessageSpanSize extends GridLayoutManager.SpanSizeLookup {
	public static ChangeQuickRedirect changeQuickRedirect;
	private DDCommonAdapter adapter;

	/**
	 * 创建messagespansize
	 */
	public MessageSpanSize(DDCommonAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getSpanSize(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 20265, new Class[] { Integer.TYPE }, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		// Only a view type of 1 at an in-range position gets 1 span. A null adapter, a position at
		// or past getItemCount, or any other type falls through to 4.
		if (adapter != null && position < adapter.getItemCount() && adapter.getItemViewType(position) == 1) {

			return 1;
		}
		return 4;
	}
}
