/*
 * Reads an image-text floor: first image link, title, description and a list of image links.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichImageTextFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String imageTextImageUrl; // 第一张图文url
	public String imageTextTitle; // 图文标题
	public String imageTextDes; // 图文描述
	/**
	 * Created along with the object, so it starts non-null. parser appends to it rather than
	 * replacing it, so parsing the same instance twice with three links leaves six entries.
	 */
	public List<String> imageUrls = new ArrayList<String>();

	@Override
	public void parser(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this,
				changeQuickRedirect, false, 32624,
				new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}

		// Missing keys fall back to empty strings.
		imageTextImageUrl = jo.optString("imageTextImageUrl", "");
		imageTextTitle = jo.optString("imageTextTitle", "");
		imageTextDes = jo.optString("imageTextDes", "");
		JSONArray ja = jo.optJSONArray("imageUrls");
		if (!StringUtils.isEmpty(ja)) {
			int size = ja.length();
			for (int i = 0; i < size; i++) {
				String hotBook = ja.optString(i);
				imageUrls.add(hotBook);
			}
		}
	}
}
