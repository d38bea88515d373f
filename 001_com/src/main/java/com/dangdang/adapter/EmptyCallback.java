/*
 * Request callback whose callBack does nothing, so completing the request triggers no further
 * work.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest2.RequestCallback;

public final class EmptyCallback implements RequestCallback {
	final OrderListAdapter2 adapter;

	EmptyCallback(OrderListAdapter2 orderAdapter) {
		this.adapter = orderAdapter;
	}

	@Override
	public final void callBack() {

	}
}
