/*
 * Click handler that MyGoldBellActivity's Adapter builds with one item's MyGoldBellModel; a click
 * opens the product page for that model's ebookId.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.MyGoldBellModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MyGoldBellEbookListener implements android.view.View.OnClickListener {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
    final MyGoldBellActivity.Adapter adapter;
	final MyGoldBellModel model;

	MyGoldBellEbookListener(MyGoldBellActivity.Adapter adapter, MyGoldBellModel model) 
	{
		super();
		this.adapter = adapter;
		this.model = model;
	}

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 3882, new Class[] { View.class }, Void.TYPE).isSupported) {            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // productId holds the URL that CommonUtils.buildProductUrl builds from ebookId, and that
        // URL is the route target.
        String  productId = CommonUtils.buildProductUrl(model.ebookId);
        // The context comes from the adapter's activity, so the listener needs no activity
        // reference of its own.
        UrlDispatcher.getInstance().route(adapter.activity.mContext, productId).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
