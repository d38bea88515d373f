/*
 * Builds the address of an fx_detail.php web page for the article named in the scheme URL given at
 * construction, and returns it in a Bundle under url. It logs event 7119 with the page id, weight,
 * host and authority before building. The host comes from StringUtils.getHost, then UrlBuilder
 * adds the common parameters and then article_id.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class FxArticleAction extends BaseTransferAction {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	
	final Context context;
	/**
	 * Scheme URL whose query is parsed for article_id and which is also passed to the event log.
	 */
	final String url6;

	FxArticleAction(PagerTransferAction action, Context mContext1, String weight, Context context,String url6) {
		super(mContext1, weight);
		this.action = action;
		this.context = context;
		this.url6 = url6;
	}

	@Override
	public final Bundle buildBundle(String host, String authority, final int pageId, final String weight) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { host, authority, pageId, weight }, this, patchRedirect, false, 28032,
				new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
		if (localPatchProxyResult.isSupported)
			return (Bundle)localPatchProxyResult.result;
		AppLogger.logEvent(context, pageId, 7119, url6, weight, 0, host, authority);
		
		Map<String, String> params = SchemeUrlUtils.parseParams(url6);
		// A missing article_id is null here, and string concatenation turns it into
		// article_id=null in the address.
		String articleId = params.get("article_id");
		// 288 is only the starting capacity; StringBuffer grows as more text is appended.
		StringBuffer sb = new StringBuffer(288);
		sb.append("http://" + StringUtils.getHost(context) + "/fx_detail.php?");
		sb = UrlBuilder.appendCommonParams(sb, context, false);
		sb = UrlBuilder.appendParam(sb, "article_id=" + articleId);
		
		Bundle bundle =new Bundle();
		bundle.putString("url", sb.toString());
		
		return bundle;
	}
}
