/*
 * Builds the address of a video_list.php web page with the common query parameters and returns it
 * in a Bundle under url. It logs event 7121 with the page id, weight, host, authority and the URL
 * given at construction. That URL is used only for the log and adds nothing to the address.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VideoListAction extends BaseTransferAction {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	
	final Context context;
	final String url8;

	VideoListAction(PagerTransferAction action, Context mContext1, String weight, Context context,String url8) {
		super(mContext1, weight);
		this.action = action;
		this.context = context;
		this.url8 = url8;
	}

	@Override
	public final Bundle buildBundle(String host, String authority, final int pageId, final String weight) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { host, authority, pageId, weight }, this, patchRedirect, false, 28034,
				new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
		if (localPatchProxyResult.isSupported)
			return (Bundle)localPatchProxyResult.result;
		AppLogger.logEvent(context, pageId, 7121, url8, weight, 0, host, authority);
		
		// 288 is the starting capacity; the buffer grows as text is appended.
		StringBuffer sb = new StringBuffer(288);
		sb.append("http://" + StringUtils.getHost(context) + "/video_list.php?");
		sb = UrlBuilder.appendCommonParams(sb, context, false);
		
		Bundle bundle =new Bundle();
		bundle.putString("url", sb.toString());
		
		return bundle;
	}
}
