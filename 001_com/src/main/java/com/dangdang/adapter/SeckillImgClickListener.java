/*
 * Click handler for a flash-sale image cell: when the holder's current model has a non-empty
 * product id, it builds the product URL and routes there, sending one floor id as both from and
 * floor values. The model is read through the holder on each click, so rebinding the holder
 * changes the target without a new listener.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 秒杀大图Item单击监听类
 * 
 *
 */
@NBSInstrumented
public final class SeckillImgClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final GuanSeckillAdapter adapter;
	final GuanSeckillAdapter.SeckillImgViewHolder holder;

	SeckillImgClickListener(GuanSeckillAdapter.SeckillImgViewHolder imgViewHolder, GuanSeckillAdapter guanSeckillAdapter) {
		holder = imgViewHolder;
		adapter = guanSeckillAdapter;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 507, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// A null model or an empty product id ends the click without navigation.
		if (holder.info != null && !CommonUtils.isEmptyString(holder.info.productId)) {
			String url = CommonUtils.buildProductUrl(holder.info.productId);
			// Always prefixed with "floor=": identification "D" at position 1 gives "floor=D-2".
			String clickId = "floor=" + holder.info.floorIdentification + "-" + (holder.info.position + 1);
			UrlDispatcher.getInstance().route(v.getContext(), url).withFrom(clickId).withFloor(clickId).start();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
