/*
 * Sets or clears a wish on an article in the "faxian" service. wishType starts at "1", setWishType
 * switches it between "1" and "0", and request sends it with the article id.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 许愿使用
 */
public final class WishRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String wishType;
	private String articleId;
	
	public WishRequest(Context context,String articleId) {
		super(context);
		wishType = "1";
		this.articleId = articleId;
	}
	
	/**
	 * Returns this, so the call can be chained right after the constructor.
	 */
	public final ApiRequest setWishType(boolean isWish) {
		wishType = isWish ? "1" : "0";
		return this;
	}
	
	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 31940, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("a", "feed-set-wish");
		params.put("c", "faxian");
		params.put("wishType", wishType);
		// A null or empty articleId leaves the key out instead of sending it empty.
		if (!TextUtils.isEmpty(articleId)) {
			params.put("articleId", this.articleId);
		}
		super.request(params);
	}
}
