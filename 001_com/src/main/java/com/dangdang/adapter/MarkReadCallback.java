/*
 * Callback handed to the mark-read request; its callBack does nothing, so the response is ignored.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest2;

public final class MarkReadCallback implements ApiRequest2.RequestCallback {
	final MarkReadOpenListener owner;

	MarkReadCallback(MarkReadOpenListener markReadOpenListener) {
		this.owner = markReadOpenListener;
	}

	@Override
	public final void callBack() {
	}
}
