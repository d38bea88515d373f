/*
 * Turns a shop-category link into search arguments for one shop. buildBundle logs event 6923 and
 * reads the shop id and category id by position from the text after the last "//". It reads
 * sort_type by key through SchemeUrlUtils and returns a Bundle flagged isDDshop. Links without
 * "//" or without a shop id call markFinished and return null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/* 店铺内分类商品跳转  */
public final class ShopCategoryTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;

	ShopCategoryTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28177,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Logged before validation, so rejected links are still recorded.
		AppLogger.logEvent(context, pageId, 6923, url, extStr, 0, source);
		
		if (!url.contains("//")) {
			markFinished();
			return null;
		}

		String shopId = null;
		String categoryId = null;
		String sortStr = null;
		
		String[] urlPrepros = url.trim().split("//");
		if(urlPrepros.length>1){
			String paramsLastPart = urlPrepros[urlPrepros.length-1];
			if(paramsLastPart.contains("&")){
				String[] params = paramsLastPart.split("&");
				if(params.length>1){
					// A piece such as "shop_id=" has no value after "=", which leaves the id null.
					shopId = params[0].split("=").length > 1 ? params[0].split("=")[1] : null;
					categoryId = params[1].split("=").length > 1 ? params[1].split("=")[1] : null;
				}
			}else{
				String[] params2 = paramsLastPart.split("=");
				if(params2.length>1){
					shopId = params2[1];
				}
			}
		}
		// sort_type is read by key from the full link, unlike the positional ids above.
		Map<String, String> params = SchemeUrlUtils.parseParams(url);
		if(params != null && params.size()>0){
			sortStr = params.get("sort_type");
		}
		Bundle parammap = new Bundle();
		if(!TextUtils.isEmpty(shopId)){
			parammap.putInt("isDDshop", 1);
			parammap.putString("shop_id", shopId);
			// categoryId may be null here and is stored as is.
			parammap.putString("category_id", categoryId);
			if(!StringUtils.isEmpty(sortStr))
				parammap.putString("sort_type", sortStr);
			// With no category, search_title is set to the fixed all-products text.
			if(TextUtils.isEmpty(categoryId))
				parammap.putString("search_title", "查看全部商品");
		}else{
			// An empty or missing shop id rejects the link even if a category was read.
			markFinished();
			return null;
		}
		return parammap;
	}
}
