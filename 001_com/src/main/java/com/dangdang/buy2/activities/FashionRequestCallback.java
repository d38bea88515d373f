/*
 * Completion callback for a FashionActivity request. It routes the outcome through the activity's
 * handler rather than touching views directly.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FashionRequestCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final  FashionActivity activity;
	final  int mode;
	final  String requestKey;

	/**
	 * requestKey is later compared with the activity's actionValue, and mode decides whether a
	 * failure shows the error layout.
	 */
	FashionRequestCallback(FashionActivity activity, String str, int i) {
		this.activity = activity;
		this.requestKey = str;
		this.mode = i;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4313, new Class[0], Void.TYPE).isSupported) {
			if (!this.activity.isFinishing()) {
				if (this.activity.request != null && this.activity.request.checkResponseAndShowMsg(this.activity.getApplicationContext())) {
					// A key equal to actionValue sends message 200, which applies the full result;
					// any other key, or a null actionValue, sends 250, which appends one page.
					if (this.activity.actionValue == null || !this.activity.actionValue.equals(this.requestKey)) {
						if (this.activity.handler != null) {
							this.activity.handler.sendEmptyMessage(250);
						}
					} else if (this.activity.handler != null) {
						this.activity.handler.sendEmptyMessage(200);
					}
				} else if (this.mode == 1) {
					this.activity.visibleErrorLayout();
				}
			}
		}
	}
}
