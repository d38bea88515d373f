/*
 * Reacts to a product callback in store search results. It logs a detailed event carrying the item
 * id and a trace tag, then adds the product to the small cart view.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.contract.ProductCallback;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchProductListener implements ProductCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	StoreSearchProductListener(ActivityStoreSearch storeSearch) {
		this.activity = storeSearch;
	}

	@Override
	public final void onProductClick(BaseProductInfo baseProductInfo) {
		if (PatchProxy.proxy(new Object[] { baseProductInfo }, this, patchRedirect, false, 2160, new Class[] { BaseProductInfo.class }, Void.TYPE).isSupported) {
			return;
		}
		StringBuilder stringBuilder = new StringBuilder();
		// The detail string is "itemid=" plus the id, followed by the tag that
		// TraceReporter.toHashTag builds from traceId. For example, id 123 gives "itemid=123" with
		// that tag appended.
		stringBuilder.append("itemid=").append(baseProductInfo.id).append(TraceReporter.toHashTag(baseProductInfo.traceId));
		DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 4031, "", "", 0, stringBuilder.toString());
		// baseProductInfo must be non-null, since its fields are read for the log before it is
		// handed to the cart.
		this.activity.smallCartView.addProduct(baseProductInfo);
	}
}
