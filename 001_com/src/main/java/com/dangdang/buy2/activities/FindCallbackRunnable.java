/*
 * Runs on the activity's handler after a CMS request completes, and passes the activity and the
 * finished request to ActivityFind.showCmsListFor.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class FindCallbackRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Callback that carries both the activity and the request.
	 */
	final FindCallback parent;
	FindCallbackRunnable(FindCallback callback){
		parent=callback;
	}
	
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		ActivityFind.showCmsListFor(parent.find, parent.request);
	}
	
}
