/*
 * Opens the shop description page for the current store on click. It only does so when the store
 * has an id and a non-negative grade. Otherwise the click does nothing beyond the paired
 * instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.core.controller.LinkNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopDescClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ModelStoreMain storeInfo;
	final StoreActivity activity;

	ShopDescClickListener(StoreActivity activity,
			ModelStoreMain storeInfo) {
		this.activity = activity;
		this.storeInfo = storeInfo;
	}

	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A supported patch replaces the body, and the exit hook still runs before the early
		// return.
		if (PatchProxy.proxy(new Object[] { view }, this,
				changeQuickRedirect, false, 5606, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if ((!TextUtils.isEmpty(this.storeInfo.storeId))
				&& (this.storeInfo.storeGrade >= 0.0D)) {
			LinkNavigator.getInstance()
					.navigate(this.activity.mContext,
							"shop_desc://id=" + this.storeInfo.storeId).start();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
