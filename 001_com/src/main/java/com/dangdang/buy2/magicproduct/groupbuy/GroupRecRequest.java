/*
 * Requests recommended group-buy products for one product and parses the reply into GroupProduct
 * items. setProductId must be called before request, because request copies productId into the
 * parameters. hanler then fills the list that getGroups returns.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求网络获取推荐商品
 */
public final class GroupRecRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stays null until a reply containing groupProList is parsed.
	 */
	private List<GroupProduct> groups;

	public final void setProductId(String productId) {
		this.productId = productId;
	}

	private String productId;
	public GroupRecRequest(Context context) {
		super(context);
	}

	@Override    public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 18635, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// Fixed action and category values, the product id and the image size are added before the
		// base class sends the request.
		params.put("a", "product-activity-recommend");
		params.put("c", "pintuan");
		params.put("productId", productId);
		params.put("img_size", "h");
		super.request(params);
	}
	@Override    public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18636, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		// A missing level (response, data or groupProList) ends parsing and leaves groups as it
		// was.
		if (StringUtils.isEmpty(response)) {
			return;
		}
		JSONObject data = response.optJSONObject("data");
		if (StringUtils.isEmpty(data)) {
			return;
		}
		JSONArray array = data.optJSONArray("groupProList");
		if (StringUtils.isEmpty(array)) {
			return;
		}
		// A new list replaces any earlier one. Entries that StringUtils treats as empty are
		// skipped, so a list of three with one empty entry yields two products.
		groups = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject itemObj = array.optJSONObject(i);
			if (StringUtils.isEmpty(itemObj)) {
				continue;
			}
			GroupProduct item = GroupProduct.fromJson(itemObj);
			groups.add(item);
		}
	}


    /**
     * 返回推荐商品数据
     *
     * @return 推荐商品数据
     */
    public final List<GroupProduct> getGroups() {
        return groups;
    }
}
