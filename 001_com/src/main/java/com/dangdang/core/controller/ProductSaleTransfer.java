/*
 * Reads a product id and a sale price from a link's query and returns them as "pid" and
 * "saleprice". Unlike its siblings, the log call passes no channel id. Null comes back when
 * parsing fails, when productid is empty, or when saleprice is empty, so a bundle always carries
 * both values.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductSaleTransfer extends Route {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final Context context;
	final String url;

	ProductSaleTransfer(PagerTransferAction action, Context appContext, String allSupportedUrl, Context context, String url) {
		super(appContext, allSupportedUrl);
		this.action=action;this.context=context;this.url=url;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount, String preTitle) {
	
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23839, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(this.context, amount, 7025, this.url, preTitle, 0, pageId);
		Map<String, String> parseParams = UrlUtils.parseParams(super.url);
		if (parseParams != null) {
			// The query key is "productid", but it is stored under "pid" below. For example,
			// "?productid=5&saleprice=9.9" gives pid "5" and saleprice "9.9".
			String productId = parseParams.get("productid");
			String salePrice = parseParams.get("saleprice");
			if (!CommonUtils.isEmptyString(productId)) {
				// A product id without a price is rejected outright rather than producing a
				// partial bundle.
				if (CommonUtils.isEmptyString(salePrice)) {
					return null;
				}
				Bundle bundle = new Bundle();
				bundle.putString("pid", productId);
				bundle.putString("saleprice", salePrice);
				return bundle;
			}
		}
		return null;
		
	
	}

}
