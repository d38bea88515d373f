/*
 * Sends a dislike request for one exclusive mall product when its delete control is clicked. After
 * calling the adapter's show method it builds a DislikeRequest for the product id and sends it
 * asynchronously. A ProductRequestCallback then removes the row from the adapter if the response
 * checks out.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.DislikeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 删除事件监听
 */
@NBSInstrumented
public final class ProductRequestClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect; /*robust_generate_code*/

	/**
	 * The position.
	 */
	final int position;

	/**
	 * The adapter.
	 */
	final ExclusiveMallAdapter adapter;
	/**
	 * The product.
	 */
	final BaseProductInfo product;

	ProductRequestClickListener(ExclusiveMallAdapter adapter, BaseProductInfo product, int position) {
		this.adapter = adapter;
		this.product = product;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Even when a patch takes over, onClickEventExit is called so instrumentation stays
		// balanced.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 352, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		adapter.show();
		DislikeRequest request = new DislikeRequest(adapter.mContext);
		request.pids = product.id;
		// The request shows a loading indicator but no toast.
		request.setShowToast(false);
		request.setShowLoading(true);
		// The callback gets this listener and the request so it can read the adapter and position
		// and check the response.
		request.asyncJsonRequest(new ProductRequestCallback(this, request));
		NBSActionInstrumentation.onClickEventExit();
	}
}
