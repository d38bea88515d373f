/*
 * Promotion tag model: the text and link go into inherited fields, the red flag is worked out from
 * is_red, and promo_type is normalized.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 标签 促销信息的模型类
 */
public final class PromoInfo extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 是否标红显示
	public boolean red = false;
	// 促销类型
	public String promoType;
	
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16539, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		title = jo.optString("text_description");
		linkUrl = jo.optString("promo_link_url");
		String is_red = jo.optString("is_red");
		imageUrl = jo.optString("dd_src");
		// Only y or Y turn red on. "yes", "1" or an absent key all leave it false.
		red = "y".equals(is_red) || "Y".equals(is_red);
		promoType = jo.optString("promo_type");
		// A value of -1 is stored as null, while an absent key still gives an empty string.
		if ("-1".equals(promoType)) {
			promoType = null;
		}
	}
}
