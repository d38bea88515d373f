/*
 * Builds the extras for a product comment page from the query parameters of pageTag, not of the
 * route URL, and always requires login. Type, product id and order id each accept two spellings.
 * shop_id and main_product_id are copied as they are.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;

public final class ProductInfoAction2 extends Route { 
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String pageTag;
	
	ProductInfoAction2(final PagerTransferAction transferAction,Context scene, String url,Context c,String pageTag) {
		super(scene, url);
		this.transferAction = transferAction;
		this.context = c;
		this.pageTag = pageTag;
	}

	@Override
	final public Bundle createExtras(String from, String to, int code, String shareinfo) {
		// A registered runtime patch supplies the result and the body is skipped.
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{from,to,code,shareinfo},this,patchRedirect,false,23849,new Class[]{String.class,String.class,Integer.TYPE,String.class},Bundle.class);
		if (proxyResult.isSupported) {
			return (Bundle) proxyResult.result;
		}
		DebugLog.logEventDetailed(context, code, 7750, pageTag, shareinfo, 0, from, to);
		
		Map<String,String> maps = UrlUtils.parseParams(pageTag);
		Bundle bundle = new Bundle();
		// each value is read from its primary key, falling back to the alternate key name
		if(maps.containsKey("type")){
			bundle.putString("type", maps.get("type"));
		}else if(maps.containsKey("comment_status")){
			bundle.putString("type", maps.get("comment_status"));
		}
		
		if(maps.containsKey("product_id")){
			bundle.putString("product_id", maps.get("product_id"));
		}else if(maps.containsKey("pid")){
			bundle.putString("product_id", maps.get("pid"));
		}

		if(maps.containsKey("order_id")){
			bundle.putString("order_id", maps.get("order_id"));
		}else if(maps.containsKey("orderid")){
			bundle.putString("order_id", maps.get("orderid"));
		}
		
		// Unlike the keys above, these two are always put, with a null value when the parameter is
		// absent.
		bundle.putString("shop_id", maps.get("shop_id"));
		bundle.putString("main_product_id", maps.get("main_product_id"));
		return bundle;
	}
	@Override
	final public boolean requiresLogin() {
		return true;
	}
}
