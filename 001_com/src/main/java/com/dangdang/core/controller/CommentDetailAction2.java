/*
 * Builds the extras Bundle for a comment detail page from the route URL's query parameters, after
 * logging the event. Each lowercase query key is copied to a camelCase Bundle key, for example
 * productid to productId and productcategory to productCategory. Nothing is validated, so absent
 * parameters are stored as null values and the Bundle is returned whenever the URL parses.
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

public final class CommentDetailAction2 extends Route { 
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String pageTag;
	CommentDetailAction2(final PagerTransferAction transferAction,Context scene, String url,Context c,String pageTag) {
		super(scene, url);
		this.transferAction = transferAction;
		this.context = c;
		this.pageTag = pageTag;
	}

	@Override
	final public Bundle createExtras(String from, String to, int code, String shareinfo) {
		// A registered runtime patch, if any, supplies the result and the body is skipped.
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{from,to,code,shareinfo},this,patchRedirect,false,23846,new Class[]{String.class,String.class,Integer.TYPE,String.class},Bundle.class);
		if (proxyResult.isSupported) {
			return (Bundle) proxyResult.result;
		}
		DebugLog.logEventDetailed(context, code, 7149, pageTag, shareinfo, 0, from, to);
		Map<String, String> maps = UrlUtils.parseParams(url);
		// Only an unparseable URL, giving a null map, makes this return null.
		if(maps!=null){
			Bundle bundle = new Bundle();
			String articleId = maps.get("articleid");
			String commentcustId = maps.get("commentcustid");
			String type = maps.get("type");
			
			String productId = maps.get("productid");
			String mainProductId = maps.get("mainproductid");
			String commentId = maps.get("commentid");
			String commentType = maps.get("commenttype");
			String orderId = maps.get("orderid");
			String shopId = maps.get("shopid");
			String mProductCategory = maps.get("productcategory");
			String mScore = maps.get("score");
			
			// Receivers must read these camelCase names; Bundle keys are case sensitive, so a
			// lookup with the lowercase query key finds nothing.
			bundle.putString("articleId", articleId);
			bundle.putString("commentcustId", commentcustId);
			bundle.putString("type", type);
			
			bundle.putString("productId", productId);
			bundle.putString("mainProductId", mainProductId);
			bundle.putString("commentId", commentId);
			bundle.putString("commentType", commentType);
			
			bundle.putString("orderId", orderId);
			bundle.putString("shopId", shopId);
			bundle.putString("productCategory", mProductCategory);
			bundle.putString("score", mScore);
			
			return bundle;
		}
		return null;
	}
}
