/*
 * Shared settings for the product list: two text colours, filter key names, a request page size,
 * and a lookup from sort type to its display label.
 */
package com.dangdang.buy2.legend.main;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * configs of Legend
 */
public final class LegendProductConfig {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * title color
	 */
	public static final int colorDark = Color.parseColor("#141414");

	public static final int colorGray = Color.parseColor("#828282");

	/**
	 * page size of request
	 */
	public static int pageSize = 10;

	/**
	 * name of filter keys
	 */
	public static final String[] filterKeys = {"is_dangdangsale", "gift_card", "is_outlets", "is_presale", "is_overseas", "is_promo", "is_stock", "mobile_exclusive", "is_special_sale", "is_shop_product"};

	/**
	 * convert sort type to its display name
	 *
	 * @param sortType sort type
	 * @return sort name
	 */
	public static String getSortName(String sortType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{sortType}, null, changeQuickRedirect, true, 14041, new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		String type;
		// Both price directions share one label, and unknown types fall back to the default-sort
		// label; a null sortType throws NullPointerException from the string switch.
		switch (sortType) {

			case "review_1":
				type = "评论";
				break;
			case "score_1":
				type = "好评";
				break;
			case "default_0":
				type = "默认排序";
				break;
			case "price_1":
			case "price_0":
				type = "价格";
				break;
			case "sales_1":
				type = "销量";
				break;
			case "time_1":
				type = "最新";
				break;
			case "publishdate_0":
				type = "出版时间";
				break;
			case "shop":
				type = "店铺";
				break;
			default:
				type = "默认排序";
		}
		return type;
	}
}
