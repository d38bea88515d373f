/*
 * Request callback whose callBack does nothing, so the result of the message-read request sent on
 * a product click is ignored.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;

public final class EmptyCallback implements ApiRequest2.RequestCallback {

	final ProductUrlClickListener parent;

	EmptyCallback(ProductUrlClickListener listener) {
		this.parent = listener;
	}

	@Override
	public final void callBack() {
	}
}
