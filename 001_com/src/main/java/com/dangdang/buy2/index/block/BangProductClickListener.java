/*
 * Opens the product page for a clicked ranking product. It builds the page URL from the product id
 * with CommonUtils.buildProductUrl and routes it with the item's extraUrl as both track page and
 * track source. The NBS click enter and exit calls wrap the handler, and the early-return path
 * also calls exit so that each enter is matched.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击事件
 */
@NBSInstrumented
public final class BangProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

	final BangProductCard card;
	final ProductItem4 item;

	BangProductClickListener(BangProductCard card,ProductItem4 item) {
		this.card = card;
		this.item = item;
	}

	@Override public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		
		if(PatchProxy.proxy(new Object[]{view},this,patchRedirect,false,13363,new Class[]{View.class},Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit(); return;
		}

		// The product captured when the row was bound decides the target, not anything read from
		// the clicked view.
		final String url = CommonUtils.buildProductUrl(item.productId);
		UrlDispatcher.getInstance().route(view.getContext(), url).setTrackPage(item.extraUrl).setTrackSource(item.extraUrl).open();
		NBSActionInstrumentation.onClickEventExit();
	}
}
