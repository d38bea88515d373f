/*
 * Opens the product page for one book row in MyGoldBellFragment's adapter. It builds a deep link
 * from the model's ebookId and starts it through UrlDispatcher with the fragment's context.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.model.MyGoldBellModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyGoldBellBookClickListener implements View.OnClickListener
{
	/**
	 * Holds the row's adapter, which gives access to the owning fragment whose context starts the
	 * dispatched action.
	 */
	final MyGoldBellFragment.MyAdapter adapter;
	/**
	 * The row's data; only ebookId is read from it.
	 */
	final MyGoldBellModel model;

	MyGoldBellBookClickListener(MyGoldBellFragment.MyAdapter adapter, MyGoldBellModel model)
	{
		this.adapter = adapter;
		this.model = model;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view){
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// Navigation runs only when no patch handles the call, while the tracking exit calls below
		// run in both cases.
		if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13036, new Class[]{View.class}, Void.TYPE).isSupported){
			String mUrl = DeepLinkUrls.getProductUrl(model.ebookId);
			UrlDispatcher.getInstance().resolveAction(adapter.fragment.getContext(), mUrl).start();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
