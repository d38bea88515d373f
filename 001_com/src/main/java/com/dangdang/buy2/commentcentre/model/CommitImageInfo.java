/*
 * Fills this object's public string fields from an image-upload JSON response. parser reads the
 * "data" object, copies seven keys into the fields, and returns this so the call can be chained.
 */
package com.dangdang.buy2.commentcentre.model;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class CommitImageInfo {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String imageId;
	public String imageType;
	public String imageUrl;
	public String mainProductId;
	public String productCategory;
	public String productId;
	public String sort;

	public CommitImageInfo parser(JSONObject jsonObject) {
		// Robust patch hook: a supporting patch returns its own result and the parsing below is
		// skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { jsonObject }, this, changeQuickRedirect, false, 11695, new Class[] { JSONObject.class },
				CommitImageInfo.class);
		if (result.isSupported) {
			return (CommitImageInfo) result.result;
		}
		// Returns null, not this, when StringUtils.isEmpty reports the input empty, so callers
		// must check the result.
		if (StringUtils.isEmpty(jsonObject)) {
			return null;
		}
		JSONObject data = jsonObject.optJSONObject("data");

		// When "data" is absent or reported empty, every field is left as it was and this is still
		// returned.
		if (StringUtils.isEmpty(data)) {
			return this;
		}

		// optString yields an empty string for a missing key, so an absent key overwrites any
		// earlier value with "".
		imageId = data.optString("imageId");
		imageType = data.optString("imageType");
		imageUrl = data.optString("imageUrl");
		mainProductId = data.optString("mainProductId");
		productCategory = data.optString("productCategory");
		productId = data.optString("productId");
		sort = data.optString("sort");

		return this;
	}

}
