/*
 * Handler for MixActivity that reacts to message 200, sent by MixActivityResponseRunnable after a
 * passing check, by checking the data request again and showing the mix view.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 处理活动页请求结果消息
 * 
 */
public final class MixActivityHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixActivity activity;

    MixActivityHandler(MixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4872,
                new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}

		super.handleMessage(msg);
		switch (msg.what) {
			case 200:
				// The response is checked a second time here, and showMixView runs only if
				// dataRequest is still set and passes; other message codes do nothing.
				if (activity.dataRequest != null && activity.dataRequest.checkResponseAndShowMsg(activity)) {
					activity.showMixView();
				}
				break;

			default:
				break;
		}
	}
}
