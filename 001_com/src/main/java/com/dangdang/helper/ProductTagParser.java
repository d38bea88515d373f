/*
 * Reads an array of tag objects from a JSON object into a list of ProductTag. parseProductTags
 * reads the "product_tags" key through parseTags, which passes empty colours to
 * parseTagsWithColors, where the parsing is done. Each method is first offered to a Robust
 * PatchProxy patch.
 */
package com.dangdang.helper;

import android.graphics.Color;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductTagParser {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public static ArrayList<ProductTag> parseProductTags(JSONObject jsonObj) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObj}, null, changeQuickRedirect, true, 28948, new Class[]{JSONObject.class}, ArrayList.class);
		if (result.isSupported) {
			return (ArrayList) result.result;
		}
		return parseTags(jsonObj, "product_tags");
	}
	
	public static ArrayList<ProductTag> parseTags(JSONObject jsonObj, String tagName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObj, tagName}, null, changeQuickRedirect, true, 28949, new Class[]{JSONObject.class, String.class}, ArrayList.class);
		if (result.isSupported) {
			return (ArrayList) result.result;
		}
		return parseTagsWithColors(jsonObj, tagName, "", "");
	}
	
	/**
	 * jsonObj must not be null. Returns null rather than an empty list when the key is missing or
	 * does not hold an array.
	 */
	public static ArrayList<ProductTag> parseTagsWithColors(JSONObject jsonObj, String tagName, String textColor, String borderColor) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObj, tagName, textColor, borderColor}, null, changeQuickRedirect, true, 28950, new Class[]{JSONObject.class, String.class, String.class, String.class}, ArrayList.class);
		if (result.isSupported) {
			return (ArrayList) result.result;
		}
		JSONArray productTags = jsonObj.optJSONArray(tagName);
		ArrayList<ProductTag> tags = null;
		if (productTags != null && !JSONObject.NULL.equals(productTags)) {
			tags = new ArrayList<ProductTag>();
			for (int i = 0; i < productTags.length(); i++) {
				JSONObject item = productTags.optJSONObject(i);
				// optJSONObject gives null for an entry that is not an object, and
				// JSONObject.NULL.equals is true for null, so such entries are skipped.
				if (!JSONObject.NULL.equals(item)) {
					ProductTag tag = new ProductTag();
					tag.name = item.optString("name");
					// A missing name becomes "" and a missing type becomes 0.
					tag.type = item.optInt("type");
					// Colours apply only when they are non-empty, such as "#FF0000"; a string
					// Color.parseColor cannot read throws IllegalArgumentException out of the
					// whole parse.
					if (!CommonUtils.isEmptyString(textColor)) {
						tag.textColor = Color.parseColor(textColor);
					}
					if (!CommonUtils.isEmptyString(borderColor)) {
						tag.strokeColor = Color.parseColor(borderColor);
					}
					tags.add(tag);
				}
			}
		}
		return tags;
	}
}
