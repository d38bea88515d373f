package com.dangdang.reader.dread.cloud;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A book's read time info: when its reading started and, once the book was read to the end, when
 * it ended (epoch milliseconds, as JSON: {"startTime": ..., "endTime": ...}).
 */
public final class ReadTimeUtils {
	private ReadTimeUtils() {
	}

	/** Start and end time; 0 for what the info does not hold (no end: the reading goes on). */
	public static long[] parseStartEndTimeFromReadTimeInfo(String readTimeInfo) {
		long[] times = new long[2];
		if (TextUtils.isEmpty(readTimeInfo)) {
			return times;
		}
		try {
			JSONObject json = new JSONObject(readTimeInfo);
			times[0] = json.optLong("startTime", 0);
			times[1] = json.optLong("endTime", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return times;
	}
}
