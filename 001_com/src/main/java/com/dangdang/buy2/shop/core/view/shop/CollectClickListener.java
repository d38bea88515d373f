/*
 * Forwards a tap on the collect control to the header view's presenter as data change 100. The
 * change carries the shop's collected state and its tips flag, each wrapped in a ValueHolder.
 * ShopHeaderView.bindShopInfo creates a new instance on every call, replacing the previous
 * listener on the collect layout.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.view.View;

import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.model.main.ShopInfoGetter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CollectClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopHeaderView headerView;
	/**
	 * Source of the collected state and tips flag; both are read at click time, not when the
	 * listener is built.
	 */
	final ShopInfoGetter infoGetter;

	CollectClickListener(ShopHeaderView reference, ShopInfoGetter baseModel) {
		headerView = reference;
		infoGetter = baseModel;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 23217,
                new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The first holder carries the state reported now, before any change the presenter makes,
		// and the second carries the tips flag.
		headerView.presenter.onDataChanged(100, new ValueHolder(Boolean.valueOf(infoGetter.isCollect())), new ValueHolder(Boolean.valueOf(infoGetter.showTips())));
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
