/*
 * Parses a titled group of products: the title icon, title, subtitle and subtitle link are read
 * first, then each object in product_list is parsed by ProductSummary.parseJson and given this
 * group's type. The group's type must be set before parseJson runs, because it is copied into each
 * product at that moment.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品组
 */
public class ProductGroup extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;

	// 图标Url
	public String titleIcon;

	public String subTitle4;

	// 副标题链接Url
	public String subTitleLink;

	// 该组的商品信息
	public List<ProductSummary> products;

	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16548, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		titleIcon = jo.optString("title_icon");
		title = jo.optString("title");
		subTitle4 = jo.optString("sub_title");
		subTitleLink = jo.optString("sub_title_link");
		JSONArray ja = jo.optJSONArray("product_list");
		if (PatchProxy.proxy(new Object[]{ja}, this, changeQuickRedirect, false, 16549, new Class[]{JSONArray.class}, void.class).isSupported) {
			return;
		}
		// A missing or empty product_list leaves products null rather than an empty list.
		if (ja == null || ja.length() == 0) {
			return;
		}
		products = new ArrayList<ProductSummary>();
		JSONObject jo1;
		int len = ja.length();
		for (int i = 0; i < len; i++) {
			jo1 = ja.optJSONObject(i);
			if (JSONObject.NULL.equals(jo1)) {
				continue;
			}
			ProductSummary product = new ProductSummary();
			product.parseJson(jo1);
			product.type = type;
			products.add(product);
		}
	}
}
