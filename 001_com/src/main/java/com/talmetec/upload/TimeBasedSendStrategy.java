/*
 * Decides when there is no server policy and no user limits: it returns true, meaning upload now,
 * on WIFI, when the stored records exceed UploadLimits' count limit, or when more than the upload
 * interval has passed since "uploadTime". Otherwise it queues a DataSender upload after one full
 * interval and returns false. With a null Context it returns false and schedules nothing.
 */
package com.talmetec.upload;

import android.content.Context;

import com.talmetec.util.NetworkUtils;
import com.talmetec.util.PrefsHelper;

/**
 * 按照时间上传
 * 
 */
public final class TimeBasedSendStrategy extends UploadStrategy {

	TimeBasedSendStrategy() {
	}

	@Override
	public final boolean shouldSkipUpload(Context context) {
		if (context == null) {
			return false;
		}
		if ("WIFI".equals(NetworkUtils.getNetworkType(context))) {
			return true;
		}
		long limit = UploadLimits.getEventCountLimit(context);
		// A strict greater-than, so a store holding exactly the limit does not trigger an upload
		// here.
		if (RecordStore.getInstance(context).countRecords() > limit) {
			return true;
		}
		long currentTime = System.currentTimeMillis();
		long uploadTime = Long.valueOf(String.valueOf(
				PrefsHelper.getValue(context, "uploadTime", Long.valueOf(0l))));
		long interval = UploadLimits.getUploadInterval(context);
		// A "uploadTime" of 0 means no successful upload was recorded, so the interval counts as
		// passed.
		if (currentTime - uploadTime > interval) {
			return true;
		}
		DataSender.getInstance(context).scheduleSendDelayed(interval);
		return false;
	}
}
