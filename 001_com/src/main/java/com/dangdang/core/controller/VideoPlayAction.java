/*
 * Logs event 7122 with the URL given at construction. It then parses the url field inherited from
 * BaseTransferAction and copies eight of its query values into a Bundle for video playback.
 * Several keys change case on the way, for example videorate to videoRate. show_task_time is true
 * only on page 2106. An unparsable URL returns null after the event has been logged.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class VideoPlayAction extends BaseTransferAction {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	
	final Context context;
	final String url9;

	VideoPlayAction(PagerTransferAction action, Context mContext1, String weight, Context context,String url9) {
		super(mContext1, weight);
		this.action = action;
		this.context = context;
		this.url9 = url9;
	}

	@Override
	public final Bundle buildBundle(String host, String authority, final int pageId, final String weight) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { host, authority, pageId, weight }, this, patchRedirect, false, 28035,
				new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
		if (localPatchProxyResult.isSupported)
			return (Bundle)localPatchProxyResult.result;
		AppLogger.logEvent(context, pageId, 7122, url9, weight, 0, host, authority);
        // The parse reads the inherited url field, while the log above used url9.
        Map<String, String> params = SchemeUrlUtils.parseParams(url);
        if (params == null)
            return null;

        Bundle bundle = new Bundle();
        // Missing keys are stored as null values; only a null map makes the method return null.
        bundle.putString("pagetype", params.get("pagetype"));
        bundle.putString("toreply", params.get("toreply"));
        bundle.putString("id", params.get("id"));
        bundle.putString("videoRate", params.get("videorate"));
        bundle.putString("videoProgress", params.get("videoprogress"));
        bundle.putString("requestId", params.get("requestid"));
        bundle.putString("click_from", params.get("click_from"));
        bundle.putString("checkStatus", params.get("checkstatus"));
        // This key is always written, as true for page 2106 and false for every other page.
        bundle.putBoolean("show_task_time", pageId == 2106);
        return bundle;
	}
}
