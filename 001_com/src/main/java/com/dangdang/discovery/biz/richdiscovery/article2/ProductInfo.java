/*
 * Holds a product's id, image, name, author, price and jump link, read from JSON by fromJson.
 * Unlike the floor classes it extends nothing, and it checks only for a null reference rather than
 * calling CommonUtils.isNullJson.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ProductInfo {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String authorName;
	public String imageUrl;
	public String jumpUrl;
	public String price;
	public String productId;
	public String productName;

	public final void fromJson(JSONObject jSONObject) {
		// A null JSONObject leaves every field as it was.
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27975, new Class[]{JSONObject.class}, Void.TYPE).isSupported && jSONObject != null) {
			this.productId = jSONObject.optString("productId");
			this.imageUrl = jSONObject.optString("productImageUrl");
			this.productName = jSONObject.optString("productName");
			this.authorName = jSONObject.optString("authorName");
			this.price = jSONObject.optString("productPrice");
			this.jumpUrl = jSONObject.optString("productJumpUrl");
		}
	}
}
