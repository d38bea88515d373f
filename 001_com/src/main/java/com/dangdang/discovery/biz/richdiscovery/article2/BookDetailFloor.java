/*
 * Parses a book detail floor. fromJson copies the product id, name, author, detail image, jump
 * URL, the isBigImage flag and imageScale, then collects bookImageUrlList into imageUrls in array
 * order. parser casts its argument to JSONObject and delegates here.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookDetailFloor extends FloorBase implements ResultParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String bookAuthor;
	public String bookName;
	public String bookProductId;
	public boolean bigImage;
	public String detailImageUrl;
	public String imageScale;
	public List<String> imageUrls;
	public String jumpUrl;

	@Override
	public void parser(Object obj) {
		fromJson((JSONObject) obj);
	}

	public final void fromJson(JSONObject jSONObject) {
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27970, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			this.bookProductId = jSONObject.optString("bookProductId");
			this.bookName = jSONObject.optString("bookName");
			this.bookAuthor = jSONObject.optString("bookAuther");
			this.detailImageUrl = jSONObject.optString("detailImageUrl");
			this.jumpUrl = jSONObject.optString("jumpUrl");
			this.bigImage = jSONObject.optBoolean("isBigImage");
			// The explicit empty default gives the same result as plain optString when imageScale
			// is absent.
			this.imageScale = jSONObject.optString("imageScale", "");
			JSONArray optJSONArray = jSONObject.optJSONArray("bookImageUrlList");
			// imageUrls stays null when the list is missing or empty, so a reader must check it
			// before iterating.
			if (!CommonUtils.isEmptyJsonArray(optJSONArray)) {
				this.imageUrls = new ArrayList();
				for (int i = 0; i < optJSONArray.length(); i++) {
					this.imageUrls.add(optJSONArray.optString(i));
				}
			}
		}
	}
}
