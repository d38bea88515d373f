/*
 * Routes a click on a first-start product row to that product's detail page, attaching a tracking
 * tag. The tag and URL are built from the product and position captured at construction. The
 * Context comes from the adapter, and NBS instrumentation brackets the handler.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FirstStartTrackListener implements View.OnClickListener {
	final NewProductFirstStartAdapter adapter;
	final BaseProductInfo product;
	final int position;
	public static ChangeQuickRedirect changeRedirect;

	FirstStartTrackListener(NewProductFirstStartAdapter productfirstadapter, BaseProductInfo product, int position) {
		super();
		this.adapter = productfirstadapter;
		this.product = product;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 735, new Class[]{View.class}, Void.TYPE).isSupported) {
			// Ends the instrumentation on the patched path as well, so enter and exit calls stay
			// paired.
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The tag records the zero-based position plus one, so the third row (position 2) is
		// tracked as "position=3", followed by mainTitle as tab and the product id.
		String url = CommonUtils.getProductUrl(product.id);
		// 拼接拖埋标签
		String productTrack = product.logger_for_product + "#" + "position=" + (position + 1) + "#" + "tab=" + product.mainTitle + "#pid=" + product.id;
		// 跳转到商品详情页面
		UrlDispatcher.getInstance().route(adapter.mContext, url).track(productTrack).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
