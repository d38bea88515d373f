/*
 * Turns a JSON array of tag objects, found under a caller-given key, into ProductTag models,
 * optionally setting a text and stroke color on each. The two-argument overload delegates to the
 * four-argument one with empty colors, so those tags get no colors. Both methods first offer the
 * call to the Robust patch proxy and return the patch's result when a patch handles it.
 */
package com.dangdang.business.product.label;

import android.graphics.Color;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 标签
 * 
 */
public final class ProductTagParser {

	/**
	 * Patch hook read by every PatchProxy.proxy call in this class; when a loaded patch supports
	 * the call, its result replaces the method body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 解析标签，不设置颜色
	 */
	public static ArrayList<ProductTag> parseTags(JSONObject result,
			String nodeName) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { result,
				nodeName }, null, changeQuickRedirect, true, 2132,
				new Class[] { JSONObject.class, String.class },
				ArrayList.class);
		if (proxy.isSupported) {
			return (ArrayList) proxy.result;
		}

		// Empty strings make both color checks below fail, so these tags carry only name and type.
		return parseTags(result, nodeName, "", "");
	}

	/**
	 * 解析标签，颜色不为空时设置文字颜色和描边颜色
	 */
	public static ArrayList<ProductTag> parseTags(JSONObject result,
			String nodeName, String textColor, String borderColor) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { result,
				nodeName, textColor, borderColor }, null, changeQuickRedirect,
				true, 2133, new Class[] { JSONObject.class, String.class,
						String.class, String.class }, ArrayList.class);
		if (proxy.isSupported) {
			return (ArrayList) proxy.result;
		}

		// Stays null rather than an empty list when the key is missing or does not hold an array,
		// so callers must null-check the result.
		ArrayList<ProductTag> tags = null;
		JSONArray tagArray = result.optJSONArray(nodeName);
		if (tagArray != null && !JSONObject.NULL.equals(tagArray)) {
			tags = new ArrayList<ProductTag>();
			JSONObject o = null;
			for (int i = 0; i < tagArray.length(); i++) {
				o = tagArray.optJSONObject(i);
				// optJSONObject yields null for entries that are not objects, and
				// JSONObject.NULL.equals(null) is true, so such entries are skipped instead of
				// becoming empty tags.
				if (JSONObject.NULL.equals(o)) {
					continue;
				}
				ProductTag info = new ProductTag();
				info.name = o.optString("name");
				info.type = o.optInt("type");
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse,
				// and the color is parsed again for every tag in the array.
				if (!StringUtils.isEmpty(textColor)) {
					info.textColor = Color.parseColor(textColor);
				}
				if (!StringUtils.isEmpty(borderColor)) {
					info.strokeColor = Color.parseColor(borderColor);
				}
				tags.add(info);
			}
		}
		return tags;
	}
}
