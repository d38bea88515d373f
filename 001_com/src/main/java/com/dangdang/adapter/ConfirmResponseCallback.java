/*
 * Request callback for an express-submit confirmation. When the request finishes, callBack does no
 * work itself: it wraps itself in a ConfirmSuccessRunnable2 and posts that to the adapter's
 * handler. The runnable then reads the request, order id, position and skipNavigation flag from
 * this object's fields.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ExpressSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmResponseCallback implements ApiRequest.RequestCallback2
{
	final OrderListAdapter2 owner;
	final ExpressSubmitRequest response;
	final String orderId;
	final int position;
	final boolean skipNavigation;
	ConfirmResponseCallback(OrderListAdapter2 owner, ExpressSubmitRequest response, boolean skipNavigation, String orderId, int position) {
		this.owner = owner;
		this.response = response;
		this.skipNavigation = skipNavigation;
		this.orderId = orderId;
		this.position = position;
	}
    public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void callBack() {
        // When a loaded Robust patch supports this method, the patch replaces the body entirely
        // and nothing is posted.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// Posting moves result handling, which shows a toast and may start an activity, onto the
		// handler's thread instead of the callback's.
		this.owner.handler.post(new ConfirmSuccessRunnable2(this));
	}
}
