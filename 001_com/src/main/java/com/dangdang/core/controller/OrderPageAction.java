/*
 * Builds the order page as a web URL and returns it in the Bundle together with the original route
 * URL. The base comes from the AppSwitches order URL when set, otherwise the host plus
 * /mdd/vueorder. Then /index? and the tab=1 and isinstallreader parameters are added, followed by
 * the shared common parameters.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;

public final class OrderPageAction extends BaseTransferAction { 
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String pageTag;

	OrderPageAction(final PagerTransferAction transferAction,Context scene, String url,Context c,String pageTag) {
		super(scene, url);
		this.transferAction = transferAction;
		this.context = c;
		this.pageTag = pageTag;
	}

	@Override
	final public Bundle buildBundle(String from, String to, int code, String shareinfo) {
		// A registered runtime patch supplies the Bundle and the body is skipped.
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{from,to,code,shareinfo},this,patchRedirect,false,23847,new Class[]{String.class,String.class,Integer.TYPE,String.class},Bundle.class);
		if (proxyResult.isSupported) {
			return (Bundle) proxyResult.result;
		}
		final Bundle bundle = new Bundle();
		StringBuffer urlBuffer = new StringBuffer(288);
		if(CommonUtils.isEmptyString(AppSwitches.getUrlOrder())){
			urlBuffer = UrlBuilder.appendHost(urlBuffer, "/mdd/vueorder", context);
		}else{
			urlBuffer.append(AppSwitches.getUrlOrder());
		}
		urlBuffer.append("/index?");
		urlBuffer = UrlBuilder.appendParam(urlBuffer, "tab=1", true);
		// isinstallreader is 1 when the named package is installed on the device and 0 otherwise.
		String isInstall = CommonUtils.isAppInstalled(context, "com.dangdang.reader") ? "1" : "0";
		urlBuffer = UrlBuilder.appendParam(urlBuffer, "isinstallreader=" + isInstall);
		
		StringBuffer strBuffer = UrlBuilder.appendCommonParams(urlBuffer, context);
		bundle.putString("url", strBuffer.toString());
		// The untouched route URL is kept under both action_webview and action, alongside the
		// built page URL.
		bundle.putString("action_webview", url);
		bundle.putString("action", url);
		DebugLog.logEventDetailed(context, code, 4418, pageTag, shareinfo, 0, from, to);
		return bundle;
	}
	
	@Override
	final public boolean isHandledLocally() {
		return true;
	}
}
