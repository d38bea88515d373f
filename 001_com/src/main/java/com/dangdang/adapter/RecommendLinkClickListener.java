/*
 * Click handler for the "more" link of a recommendation floor: it routes to the captured model's
 * floorLinkUrl with a tracking string built from the adapter subtitle, the request id, a fixed
 * model name and a one-based position. Model and position are fixed at construction, so the
 * listener must be recreated when its cell is bound to other data.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 猜你喜欢更多单击监听类
 * 
 *
 */
@NBSInstrumented
public final class RecommendLinkClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final GuanRecommendAdapter adapter;
	final GuanInfo info;
	final int position;

	RecommendLinkClickListener(GuanRecommendAdapter guanRecommendAdapter, GuanInfo guanInfo, int position) {
		adapter = guanRecommendAdapter;
		info = guanInfo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 503, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Same shape as the product click id but without pid: subtitle "S", request "r" at
		// position 2 give "floor=S#requestid=r#model_name=hall_package_reco#position=3".
		String clickId = "floor=" + adapter.subtitle + "#requestid=" + info.request_id + "#model_name=hall_package_reco#position=" + (position + 1);
		UrlDispatcher.getInstance().route(v.getContext(), info.floorLinkUrl).withFrom(clickId).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
