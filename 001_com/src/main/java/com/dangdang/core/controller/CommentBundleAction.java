/*
 * Turns a comment route URL into the extras Bundle for the target page, after logging the event.
 * The URL's query parameters always yield mArticleId, mCommentcustId and mType. A non-empty
 * article_id then selects the article path. Otherwise all four product comment keys must be
 * present, or null is returned and no extras are built.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;

public final class CommentBundleAction extends Route { 
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String pageTag;
	CommentBundleAction(final PagerTransferAction transferAction,Context scene, String url,Context c,String pageTag) {
		super(scene, url);
		this.transferAction = transferAction;
		this.context = c;
		this.pageTag = pageTag;
	}

	@Override
	final public Bundle createExtras(String from, String to, int code, String shareinfo) {
		// When a runtime patch is registered for this method, it supplies the Bundle and the body
		// below is skipped.
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{from,to,code,shareinfo},this,patchRedirect,false,23845,new Class[]{String.class,String.class,Integer.TYPE,String.class},Bundle.class);
		if (proxyResult.isSupported) {
			return (Bundle) proxyResult.result;
		}
		DebugLog.logEventDetailed(context, code, 7149, pageTag, shareinfo, 0, from, to);
		Map<String, String> maps = UrlUtils.parseParams(url);
		// A null parameter map yields null rather than an empty Bundle.
		if(maps!=null){
			Bundle bundle = new Bundle();
			String articleId = maps.get("articleId");
			String commentcustId = maps.get("commentcustId");
			String type = maps.get("type");
			String toReplyId = maps.get("toReplyId");
			bundle.putString("mArticleId", articleId);
			bundle.putString("mCommentcustId", commentcustId);
			// These three are copied even when absent, leaving null values under their keys.
			bundle.putString("mType", type);
			//Native评论发表信息处理
			if (!TextUtils.isEmpty(maps.get("article_id"))) {
				articleId = maps.get("article_id");
				if(TextUtils.isEmpty(articleId)){
					return null;
				}
				bundle.putString("articleId", articleId);
			}else{
				String productId;
				String mainProductId;
				String commentId;
				String commentType;
				productId = maps.get("product_id");
				mainProductId = maps.get("main_product_id");
				commentId = maps.get("comment_id");
				commentType = maps.get("comment_type");
				// Any one missing key fails the whole route: for example product_id=1,
				// main_product_id=1 and comment_id=5 without comment_type returns null.
				if(TextUtils.isEmpty(productId) || TextUtils.isEmpty(mainProductId) || TextUtils.isEmpty(commentId) || TextUtils.isEmpty(commentType)){
					return null;
				}
				bundle.putString("productId", productId);
				bundle.putString("mainProductId", mainProductId);
				bundle.putString("commentId", commentId);
				bundle.putString("commentType", commentType);
			}
			
			return bundle;
		}
		return null;
	}
}
