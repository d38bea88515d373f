/*
 * Holds one recommended group-buy product as display strings and builds it from a JSON object.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class GroupProduct {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 图片链接
	public String productImg;
	// 商品名称
	public String productName;
	// 原价
	public String originalPrice;
	// 拼团价格
	public String showPrice;
	// 参团人数
	public String personNum;
	// 商品详情链接
	public String linkUrl;
	public static GroupProduct fromJson(JSONObject object) {
		// A patch hook may supply the result directly; otherwise the fields are read from the
		// object.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, null, changeQuickRedirect, true, 18637, new Class[] { JSONObject.class }, GroupProduct.class);
		if (result.isSupported) {
			return (GroupProduct) result.result;
		}
		// Returns null for an object that StringUtils treats as empty.
		if (StringUtils.isEmpty(object)) {
			return null;
		}
		GroupProduct response = new GroupProduct();
		// The JSON key groupPersonNum fills personNum. optString yields an empty string for any
		// missing key, so a partial object still gives non-null fields.
		response.personNum = object.optString("groupPersonNum");
		response.productName = object.optString("productName");
		response.productImg = object.optString("productImg");
		response.showPrice = object.optString("showPrice");
		response.originalPrice = object.optString("originalPrice");
		response.linkUrl = object.optString("linkUrl");
		return response;
	}
}
