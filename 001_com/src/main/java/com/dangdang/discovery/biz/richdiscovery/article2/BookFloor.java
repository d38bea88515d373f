/*
 * Parses a book recommendation floor into flat string fields. parser casts its argument to
 * JSONObject, and fromJson copies each key, leaving empty strings for missing ones.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BookFloor extends FloorBase implements ResultParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String author;
	public String bookJumpUrl;
	public String description;
	public String ebookPrice;
	public String imageUrl;
	public String jumpUrl;
	public String price;
	public String score;
	public String title;

	@Override
	public void parser(Object obj) {
		fromJson((JSONObject) obj);
	}

	public final void fromJson(JSONObject jSONObject) {
		// Fields are overwritten only after the proxy check passes and the JSON is non-null.
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27967, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			this.title = jSONObject.optString("bookTitle");
			this.score = jSONObject.optString("bookScore");
			// Two links are kept: bookJumpUrl comes from bookJump, while jumpUrl below comes from
			// the separate jumpUrl key.
			this.bookJumpUrl = jSONObject.optString("bookJump");
			this.author = jSONObject.optString("bookAuthor");
			this.price = jSONObject.optString("bookPrice");
			this.description = jSONObject.optString("bookDesc");
			this.ebookPrice = jSONObject.optString("eBookPrice");
			this.imageUrl = jSONObject.optString("bookImageUrl");
			this.jumpUrl = jSONObject.optString("jumpUrl");
		}
	}
}
