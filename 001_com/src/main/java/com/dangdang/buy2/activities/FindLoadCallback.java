/*
 * Receives completion of a NineUpdateRequest for ActivityFind and posts a FindLoadRunnable to the
 * activity's handler, so the update is applied on the handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.NineUpdateRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 当当发现
 *
 */
final public class FindLoadCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	final ActivityFind find;
	
	/**
	 * Finished request; the runnable reads its update info later, not here.
	 */
	final NineUpdateRequest result;
	
	FindLoadCallback(ActivityFind actFind,NineUpdateRequest updateRequest){
		find=actFind;
		result=updateRequest;
	}
	
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1959, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		find.handler.post(new FindLoadRunnable(this));
	}
}
