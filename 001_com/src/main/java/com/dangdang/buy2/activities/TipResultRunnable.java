/*
 * Handles the recommendation result on the UI thread. A successful, non-empty list is shown with
 * TipActivity.showRecoProducts, while an error or an empty list falls back to
 * activity.requestData. Any exception is logged and swallowed.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class TipResultRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final TipResultCallback outer;

	TipResultRunnable(TipResultCallback outer) {
		this.outer = outer;
	}

	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				5627, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		try {
			// Error code 0 means success. Code 0 with 3 items shows them, while code 0 with no
			// items, or any non-zero code, calls requestData.
			if (outer.result.getErrorCode() == 0) {
				if (outer.result.getRecoList().size() == 0) {
					outer.activity.requestData();
					return;
				}
				TipActivity.showRecoProducts(outer.activity,
						(ArrayList) outer.result.getRecoList());
			} else {
				outer.activity.requestData();
			}
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}
}
