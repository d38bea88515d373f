/*
 * Extends the book product detail request with a category path. request puts cpath into the
 * parameter map first and then defers to BookProductDetailRequest, so the map the parent receives
 * already holds cpath.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.product.comment.BookProductDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class CategoryPathRequest extends BookProductDetailRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String cpath;

	public CategoryPathRequest(Context context, String productid, String clientid, String cp) {
		super(context, productid, clientid);
		this.cpath = cp;
	}

	@Override
	public void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19144,
				new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		params.put("cpath", this.cpath);
		super.request(params);
	}
}
