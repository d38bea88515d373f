package com.dangdang.buy2.shop.core.view;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchButtonClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopMainViewDelegate delegate;

	SearchButtonClickListener(ShopMainViewDelegate viewDelegate) {
		delegate = viewDelegate;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View data) {
		NBSActionInstrumentation.onClickEventEnter(data, this);
		if (PatchProxy.proxy(new Object[] { data }, this, patchRedirect, false, 23191,
                new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(data);
			return;
		}
		String str = String.format("shopmidsearch://id=%s&isDDShop=%s", delegate.shopId,
                delegate.showEditLogo ? "1" : "0");
		Intent intent = UrlDispatcher.getInstance().resolveAction(delegate.context, str).toIntent();
		// When no Intent comes back, nothing starts, but the instrumentation exit and click
		// tracking below still run.
		if (intent != null) {
			intent.putExtra("cateList", delegate.categoryItems);
			delegate.context.startActivity(intent);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(data);
	}
}
