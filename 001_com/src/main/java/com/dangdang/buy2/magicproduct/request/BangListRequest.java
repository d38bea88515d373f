/*
 * Builds a ranking-list query from the values set through its setters and parses the reply into
 * BaseProductInfo items. The setters must run before request, which copies catPath, pageSize,
 * children and bangName into the parameter map and then hands the map to ApiRequest2. When the
 * response arrives, hanler fills products, which getProducts returns. products stays null until a
 * reply containing a products array has been parsed.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.product.label.ProductTagParser;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 榜单列表请求
 *
 */
public final class BangListRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String catPath;// 分类路径
	private int pageSize;// 页面条数
	/**
	 * Selects both the action, bang_tongshu or bang_tushu, and the ischildren flag, 1 or 0.
	 */
	private boolean children;// 是否童书
	private List<BaseProductInfo> products;// 榜单列表
	private String bangName;

	/** 获取榜单列表 **/
	public BangListRequest(Context context) {
		super(context);
	}

	public void setChildren(boolean ischildren) {
		this.children = ischildren;
	}

	public void setCatPath(String catpath) {
		this.catPath = catpath;
	}

	/**
	 * This is the only place pageSize gets a value; without this call the field keeps its int
	 * default of 0 and pagesize=0 is sent.
	 */
	public void resetPageSize() {
		this.pageSize = 6;
	}

	public void setBangName(String bangName) {
		this.bangName = bangName;
	}

	@Override
	public void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 19149, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		String action = children ? "bang_tongshu" : "bang_tushu";
		params.put("action", action);
		params.put("cat_path", this.catPath);
		params.put("img_size", "b");
		params.put("pagesize", String.valueOf(this.pageSize));
		params.put("page", "1");
		params.put("ischildren", children ? "1" : "0");
		// bang_name is added only when it is non-empty, so a null or "" name leaves the key out of
		// the map.
		if (!TextUtils.isEmpty(bangName)) {
			params.put("bang_name", bangName);
		}
		super.request(params);
	}

	// 榜单列表请求-hanler
	@Override
	public void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 19150, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		JSONArray array = json.optJSONArray("products");
		// A missing products array leaves products as it was, not as an empty list.
		if (array == null || JSONObject.NULL.equals(array)) {
			return;
		}
		products = new ArrayList<BaseProductInfo>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject aproduct = array.optJSONObject(i);
			if (!isNullJson(aproduct)) {
				BaseProductInfo product = new BaseProductInfo();
				product.name = aproduct.optString("product_name");
				product.id = aproduct.optString("product_id");
				product.image_url = aproduct.optString("img_url");
				JSONObject priceJson = aproduct.optJSONObject("price");
				// org.json's NULL.equals also matches a Java null, so a missing price object skips
				// both price fields.
				if (!JSONObject.NULL.equals(priceJson)) {
					product.price = priceJson.optString("dangdang_price");
					product.ebookPrice = priceJson.optString("ebook_price");
				}
				// Tag parsing goes through PatchProxy first; when that call reports isSupported,
				// its result is used in place of ProductTagParser.parseTags.
				PatchProxyResult result = PatchProxy.proxy(new Object[] { aproduct }, null,
						ProductTagParser.changeQuickRedirect, true, 2131, new Class[] { JSONObject.class },
						ArrayList.class);
				product.productTags = result.isSupported ? (ArrayList) result.result
						: ProductTagParser.parseTags(aproduct, "product_tags");
				product.isBang = true;
				products.add(product);
			}
		}
	}

	public List<BaseProductInfo> getProducts() {
		return products;
	}
}
