/*
 * Runs on the activity's handler once the update request completes, reading its update info and
 * handing it, with the activity, to ActivityFind.showNineUpdateFor.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class FindLoadRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;

	final FindLoadCallback parent;
	FindLoadRunnable(FindLoadCallback callback){
		parent=callback;
	}
	
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// The update info is read when the runnable runs, not when it was posted.
		ActivityFind.showNineUpdateFor(parent.find, parent.result.getUpdateInfo());
	}
	
}
