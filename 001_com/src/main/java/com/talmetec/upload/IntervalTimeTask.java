/*
 * Runnable that saves a fixed user send interval of 20 seconds, stored as 20000 ms under
 * "userIntervalTime", using the holder's Context, and logs whether the write worked. Once this key
 * is not -1, DataSender picks UserUploadStrategy instead of TimeBasedSendStrategy when there is no
 * server policy.
 */
package com.talmetec.upload;

import android.content.Context;

import com.talmetec.util.NetworkUtils;
import com.talmetec.util.PrefsHelper;
import com.talmetec.util.SetSwitchLogger;

/**
 * 设置"发送时间周期"策略
 *
 */
public final class IntervalTimeTask implements Runnable {
	
	final BackClickListener holder;
	final long intervalSeconds;

	/**
	 * 使用固定的20秒作为时间间隔
	 * @param holder 持有Context的实例
	 */
	IntervalTimeTask(BackClickListener holder) {
		this.holder = holder;
		intervalSeconds = 20;
	}

	@Override
	public final void run() {
		try {
			// A missing Context on the holder is logged as a failed setting and nothing is stored.
			if (NetworkUtils.isEmpty((Object) holder.context) || intervalSeconds < 1) {
				SetSwitchLogger.logSetResult("setIntervalTime", false, String.valueOf(intervalSeconds));
				return;
			}
			Context context = holder.context;
			// 以毫秒为单位保存时间间隔
			PrefsHelper.putValue(context, "userIntervalTime", intervalSeconds * 1000);
			SetSwitchLogger.logSetResult("setIntervalTime", true, String.valueOf(intervalSeconds));
		} catch (Throwable e) {
			SetSwitchLogger.logSetResult("setIntervalTime", false, String.valueOf(intervalSeconds));
		}
	}
}
