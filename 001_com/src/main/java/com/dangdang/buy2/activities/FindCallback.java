/*
 * Receives completion of a CMS info request for ActivityFind and posts a FindCallbackRunnable to
 * the activity's handler. The list is then shown on the handler's thread rather than the thread
 * that delivered the callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsInfoRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 当当发现
 *
 */
final public class FindCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	final ActivityFind find;
	
	/**
	 * Finished request whose result the runnable reads when it runs.
	 */
	final CmsInfoRequest2 request;
	
	FindCallback(ActivityFind actFind,CmsInfoRequest2 cmsRequest){
		find=actFind;
		request=cmsRequest;
	}
	
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		find.handler.post(new FindCallbackRunnable(this));
	}
}
