/*
 * Asks for the server time and saves how far the local clock is from it. request records the local
 * start time before the superclass sends the request. hanler uses that start time to remove the
 * round trip, then saves the offset and the server timestamp through StringUtils.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ServerTimeRequest extends ApiRequest2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	private Context appContext;
	private long requestStartTime;
	private long responseTime;

	public ServerTimeRequest(final Context mContext) {
		super(mContext);
		this.appContext = mContext.getApplicationContext();
	}

	@Override
	public final void request(final Map<String, String> map) {
		if (PatchProxy.proxy(new Object[] { map }, this, changeQuickRedirect, false, 37218, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		map.put("action", "get_server_time");
		// Set before super.request, so the elapsed time in hanler spans from here to the reply.
		this.requestStartTime = System.currentTimeMillis();
		super.request(map);
	}

	@Override
	public final void hanler(final JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[] { jsonObject }, this, changeQuickRedirect, false, 37219, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);
		final long optLong = jsonObject.optLong("timestamp", 0L);
		// A missing or non-positive timestamp saves nothing and leaves the stored values as they
		// were.
		if (optLong > 0L) {
			this.responseTime = System.currentTimeMillis();
			// The timestamp is compared as seconds. For example, with a start at 10,000 ms and a
			// reply at 10,400 ms, elapsed is 400 and (10,400 - 400) / 1000 = 10 s, so a server
			// timestamp of 7 gives an offset of 3. The integer division truncates, so sub-second
			// parts are lost.
			final long elapsed = this.responseTime - this.requestStartTime;
			// local time minus the round trip, in seconds, against the server's timestamp
			final long offset = (System.currentTimeMillis() - elapsed) / 1000L - optLong;
			StringUtils.saveServerTimeOffset(this.appContext, offset);
			StringUtils.saveServerTime(this.appContext, optLong);
		}
	}
}
