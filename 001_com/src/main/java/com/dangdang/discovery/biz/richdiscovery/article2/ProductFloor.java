/*
 * Parses a product floor into string fields plus a want-read flag. parser casts its argument to
 * JSONObject and delegates to fromJson, which copies each product-prefixed key.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ProductFloor extends FloorBase implements ResultParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String author;
	public String electronicPrice;
	public String electronicPriceUrl;
	public String imageUrl;
	public String price;
	public String productId;
	public String score;
	public String title;
	/**
	 * wantRead comes from isWantRead and is false when that key is absent.
	 */
	public boolean wantRead;

	@Override
	public void parser(Object obj) {
		fromJson((JSONObject) obj);
	}

	public final void fromJson(JSONObject jSONObject) {
		// Missing string keys become empty strings. The whole body is skipped for a null JSON or a
		// proxied call.
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27973, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			this.productId = jSONObject.optString("productId");
			this.imageUrl = jSONObject.optString("productImageUrl");
			this.title = jSONObject.optString("productTitle");
			this.author = jSONObject.optString("productAuthor");
			this.score = jSONObject.optString("productScore");
			this.price = jSONObject.optString("productPrice");
			this.electronicPrice = jSONObject.optString("productElectronicPrice");
			this.wantRead = jSONObject.optBoolean("isWantRead");
			this.electronicPriceUrl = jSONObject.optString("productElectronicPriceUrl");
		}
	}
}
