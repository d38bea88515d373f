/*
 * Requests personalized "worth buying" recommendations from a fixed gateway path and turns the
 * reply into groups of products. request adds the method and ref parameters, plus any extras set
 * beforehand. hanler reads the floor identifier, then builds one WorthToBuyEntity per "reco_menu"
 * entry. Each entity's products come from parseProducts and their tags from parseProductTags.
 * Callers read the groups with getRecoMenus once the reply is handled.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.dangdang.model.WorthToBuyEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个性化排卖Request
 *
 */
public final class RecoMenuRequest extends ApiRequest {
	/**
	 * Stays null until a reply with a usable "reco_menu" array is handled; each such reply
	 * replaces the list rather than appending to it.
	 */
	private List<WorthToBuyEntity> recoMenus;
	private String floorId; // 楼层标识
	/**
	 * Optional and must be set through setExtraParams before request runs. Its entries are put
	 * after the fixed keys, so a same-named extra key replaces "method" or "ref".
	 */
	private Map<String, String> extraParams;
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecoMenuRequest(Context context) {
		super(context);
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 33076, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("method", "worth_buy_reco");
		params.put("ref", "worth_buy_list");
		if (extraParams != null) {
			params.putAll(extraParams);
		}
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 33077, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);
		JSONArray reco_menuArray = response.optJSONArray("reco_menu");
		if (isNullJSONArray(reco_menuArray)) {
			return;
		}
		// Read before the loop because parseProducts copies it into every product's
		// logger_for_product.
		floorId = response.optString("floor_identification"); // 楼层标识
		recoMenus = new ArrayList<WorthToBuyEntity>();

		for (int i = 0; i < reco_menuArray.length(); ++i) {
			JSONObject jo = reco_menuArray.optJSONObject(i);
			if (isNullJSONObject(jo)) {
				continue;
			}
			WorthToBuyEntity wte = new WorthToBuyEntity(); // 作为分组的entity
			wte.title = jo.optString("menu");
			JSONArray products = jo.optJSONArray("items");
			// Can be null when the group has no usable "items" array.
			wte.productList = parseProducts(products, wte.title);
			recoMenus.add(wte);
		}
	}

	private List<BaseProductInfo> parseProducts(JSONArray products, String mainTitle) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { products, mainTitle }, this, changeQuickRedirect, false, 33078, new Class[] { JSONArray.class, String.class }, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		// Returns null rather than an empty list, so a group's productList can be null.
		if (isNullJSONArray(products)) {
			return null;
		}
		
		List<BaseProductInfo> infos = new ArrayList<BaseProductInfo>();
		for (int i = 0; i < products.length(); ++i) {
			JSONObject item = products.optJSONObject(i);
			if (isNullJSONObject(item)) {
				continue;
			}
			BaseProductInfo info = new BaseProductInfo();
			info.id = item.optString("product_id");
			info.image_url = item.optString("img");
			info.name = item.optString("product_name");
			info.price = item.optString("sale_price_str");
			info.original_price = item.optString("original_price_str");
			info.promo_end_date = item.optString("promo_end_date"); // 活动的结束日期
			
			info.logger_for_product = floorId;
			// Each product carries its group's title, so a product alone tells which menu it came
			// from.
			info.mainTitle = mainTitle; // 主标题
			
			parseProductTags(info, item);
			infos.add(info);
		}
		return infos;
	}

	private void parseProductTags(BaseProductInfo info, JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[] { info, jsonObject }, this, changeQuickRedirect, false, 33079, new Class[] { BaseProductInfo.class, JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		JSONArray ja_tags = jsonObject.optJSONArray("promo_label");
		// The tag list is created only when "promo_label" is an array; otherwise productTags is
		// left untouched.
		if (ja_tags == null || JSONObject.NULL.equals(ja_tags)) {
			return;
		}
		info.productTags = new ArrayList<ProductTag>();
		for (int i = 0; i < ja_tags.length(); ++i) {
			JSONObject jo = ja_tags.optJSONObject(i);
			ProductTag productTag = new ProductTag();
			productTag.name = jo.optString("Label_name");
			productTag.type = jo.optInt("Tag_type");
			info.productTags.add(productTag);
		}
	}

	public final List<WorthToBuyEntity> getRecoMenus() {
		return recoMenus;
	}

	public final void setExtraParams(Map<String, String> extraParams) {
		this.extraParams = extraParams;
	}
	
	@Override
	public final String getGatewayUrl(Map<String, String> params) {
		return "/reco/personalized/recobymethod?";
	}

}
