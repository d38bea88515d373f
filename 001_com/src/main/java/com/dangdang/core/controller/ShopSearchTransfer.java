/*
 * Turns a shop-search link into search arguments. buildBundle logs event 6923 with the trace and
 * reads the shop id and keyword by position from the text after the last "//". It also reads
 * sort_type through SchemeUrlUtils. It returns a Bundle only when both the shop id and the keyword
 * are present; otherwise it calls markFinished and returns null.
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

import java.net.URLDecoder;
import java.util.Map;

/* 店铺内商品搜索跳转 */
public final class ShopSearchTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;

	ShopSearchTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28175,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Logged before any checks, so malformed links are recorded too.
		AppLogger.logEvent(context, pageId, 6923, url, extStr, 0, source, trace);
		
		if (!url.contains("//")) {
			markFinished();
			return null;
		}

		String shopId = null;
		String url_keyword_search = null;
		
		String[] urlPrepros = url.trim().split("//");
		if(urlPrepros.length>1){
			String paramsLastPart = urlPrepros[urlPrepros.length-1];
			// Without "&" neither value is read, so the link is later rejected.
			if(paramsLastPart.contains("&")){
				String[] params = paramsLastPart.split("&");
				url_keyword_search = params.length > 1 && params[1].split("=").length > 1 ? params[1].split("=")[1] : null;
				shopId = params[0].split("=").length > 1 ? params[0].split("=")[1] : null;
			}
		}

		Map<String, String> params = SchemeUrlUtils.parseParams(url);
		String sortStr = null;
		if(params != null && params.size()>0){
			sortStr = params.get("sort_type");
		}
		
		// Both values must be non-empty; a missing keyword rejects the link even with a valid
		// shop.
		if(!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(url_keyword_search)){
			Bundle parammap = new Bundle();
			parammap.putString("shop_id", shopId);
			parammap.putInt("isDDshop", 1);
			if(!StringUtils.isEmpty(sortStr))
				parammap.putString("sort_type", sortStr);
			
	        try {
	        	final String keyword = url_keyword_search;
	        	// The fixed all-products text is compared before decoding. On a match no keyword
	        	// is set, but the title still is.
	        	if(!keyword.equals("查看全部商品")){
	        		// URLDecoder.decode without a charset uses the platform default. "book%20a"
	        		// becomes "book a", and "+" also becomes a space.
	        		parammap.putString("keyword", URLDecoder.decode(keyword));
	        	}
	        	parammap.putString("search_title", URLDecoder.decode(keyword));
	        } catch (Exception e) {
	            //ignored
	        }
	        // If decoding throws, keyword and search_title may be missing, but the Bundle with
	        // shop_id is still returned.
	        return parammap;
		}else {
			markFinished();
			return null;
		}
	}
}
