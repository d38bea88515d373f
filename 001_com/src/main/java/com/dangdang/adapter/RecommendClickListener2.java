/*
 * Click handler for a recommended product: it builds the product URL from the captured model's
 * product id and routes there with a tracking string. The full string carries floor subtitle,
 * request id, model name, product id and one-based position; when the adapter's title is "533"
 * only the floor part is sent.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 猜你喜欢Item单击监听类
 * 
 *
 */
@NBSInstrumented
public final class RecommendClickListener2 implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final GuanRecommendAdapter adapter;
	final GuanInfo info;
	/**
	 * Captured at construction and never reread, so the listener must be recreated when its cell
	 * shows another position.
	 */
	final int position;

	RecommendClickListener2(GuanRecommendAdapter guanRecommendAdapter, GuanInfo guanInfo, int position) {
		adapter = guanRecommendAdapter;
		info = guanInfo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 502, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		String uri = CommonUtils.buildProductUrl(info.productId);
		// Subtitle "S", request "r", product "p" at position 0 give
		// "floor=S#requestid=r#model_name=hall_package_reco#pid=p#position=1".
		String fromwhere = "floor=" + adapter.subtitle + "#requestid=" + info.request_id + "#model_name=hall_package_reco#pid=" + info.productId + "#position=" + (position + 1);
		String clickId = fromwhere;
		// For this title the id shrinks to "floor=S", dropping request, product and position.
		if ("533".equals(adapter.title)) {
			clickId = "floor=" + adapter.subtitle;
		}
		UrlDispatcher.getInstance().route(v.getContext(), uri).withFrom(clickId).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
