package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NewProductAction extends BaseTransferAction {
    final PagerTransferAction action;
	final Context context;

	public static ChangeQuickRedirect changeQuickRedirect;

	NewProductAction(PagerTransferAction action,Context context,String largeUrl,  Context context2) {
        super(context,largeUrl);
        this.action=action;
		this.context = context2;
	}

	@Override
	public final Bundle buildBundle(String type, String typeId, int pageId, String destUrl) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { type, typeId, Integer.valueOf(pageId), destUrl }, this, changeQuickRedirect, false, 23736, new Class[] { String.class, String.class, Integer.TYPE, String.class }, Bundle.class);
		if (localPatchProxyResult.isSupported) {
			return (Bundle)localPatchProxyResult.result;
		}
		// The local url is declared only below, so this logs the inherited url field.
		DebugLog.logEvent(context, pageId, 6943, url, destUrl, 0, type);

		StringBuffer url = new StringBuffer(288);
		url = UrlBuilder.appendSearchUrl(context, url, "newproduct://", "/mdd/new_product.php?");// 拼接规则
		url = UrlBuilder.appendCommonParams(url, context, false);// 拼接基本参数
		// this.url is named explicitly because the local buffer shadows the field from this point.
		String newProductParams = UrlUtils.getPathAfterScheme(this.url);
		// The extra text is added only when it is non-empty, and with the false flag.
		if(!CommonUtils.isEmptyString(newProductParams)){
			UrlBuilder.appendParam(url, newProductParams, false);
		}
			
		Bundle localBundle = new Bundle();
		localBundle.putString("url", url.toString());
		localBundle.putString("action_webview", this.url);
		localBundle.putBoolean("is_show_title", true);
		return localBundle;
	}
}
