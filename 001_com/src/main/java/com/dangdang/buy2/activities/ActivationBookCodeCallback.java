/*
 * Handles the reply to a book-code activation request. If the activity is still alive, a passing
 * response check tells the activity the binding succeeded. A failing check shows the request's
 * error message as a quick toast instead.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ActivateRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationBookCodeCallback implements ApiRequest.RequestCallback2
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final ActivationBookCodeActivity activity;
	final ActivateRequest request;
	
	ActivationBookCodeCallback(final ActivationBookCodeActivity activity, final ActivateRequest request)
	{
		this.activity = activity;
		this.request = request;
	}
	
	@Override
	public final void callBack()
	{
		// When a Robust patch supports this call, the patch replaces the whole body and neither
		// outcome runs here.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1747, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The callback continues only while isActivityAlive() returns true.
		if (!activity.isActivityAlive())
		{
			return;
		}
		if (request.checkResponse())
		{
			activity.onBindSuccess();
		}
		else
		{
			ToastManager.showQuick(request.getErrorMsg());
		}
	}
}
