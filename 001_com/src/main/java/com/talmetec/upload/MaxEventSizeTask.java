/*
 * Runnable that saves a fixed user upload count of 20 under "userEventCount", using the holder's
 * Context, and logs whether the write worked. A value other than -1 under this key makes
 * DataSender choose UserUploadStrategy when there is no server policy.
 */
package com.talmetec.upload;

import android.content.Context;

import com.talmetec.util.NetworkUtils;
import com.talmetec.util.PrefsHelper;
import com.talmetec.util.SetSwitchLogger;

/**
 * 设置"事件上传条数"策略
 *
 */
public final class MaxEventSizeTask implements Runnable {
	
	final BackClickListener holder;
	final long maxEventSize;

	/**
	 * 使用固定的20条作为上传条数
	 * @param holder 持有Context的实例
	 */
	MaxEventSizeTask(BackClickListener holder) {
		this.holder = holder;
		maxEventSize = 20;
	}

	@Override
	public final void run() {
		try {
			// A missing Context on the holder is logged as a failed setting and nothing is stored.
			if (NetworkUtils.isEmpty((Object) holder.context) || maxEventSize < 1) {
				SetSwitchLogger.logSetResult("setMaxEventSize", false, String.valueOf(maxEventSize));
				return;
			}
			Context context = holder.context;
			PrefsHelper.putValue(context, "userEventCount", maxEventSize);
			SetSwitchLogger.logSetResult("setMaxEventSize", true, String.valueOf(maxEventSize));
		} catch (Throwable e) {
			SetSwitchLogger.logSetResult("setMaxEventSize", false, String.valueOf(maxEventSize));
		}
	}
}
