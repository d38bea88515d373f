/*
 * Search API request that asks for one page of ten results and parses the response into a page
 * title, a trace string, a total page count and a list of BaseProductInfo. Callers set the page
 * number and any extra parameters before the request is sent. After handling, the getters return
 * the parsed fields, which stay null or zero when the response lacked them.
 */
package com.dangdang.buy2.productlist.search;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	public SearchRequest(Context context) {
		super(context);
	}

	/**
	 * Stored by reference and merged into the parameters last, so any key it shares with
	 * rsp_format, ps or pg replaces those values.
	 */
	public final void setExtraParams(HashMap<String, String> params) {
		this.extraParams = params;
	}

	/**
	 * Sent as "pg"; it stays 0 if never set.
	 */
	public final void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	@Override
	public final String getGatewayUrl(Map<String, String> params) {
		// Fixed relative path; the params argument is not used.
		return "/ddse/detail/querysearch?";
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params
		}, this, changeQuickRedirect, false, 18032, new Class[]{
				Map.class
		}, Void.TYPE).isSupported) {
			return;
		}
		// The base request runs first, then the fixed keys are written into the same map; "ps"
		// sets ten items per page.
		super.request(params);
		params.put("rsp_format", "1");
		params.put("ps", "10");
		params.put("pg", String.valueOf(this.pageNo));
		if (this.extraParams != null) {
			params.putAll(this.extraParams);
		}
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[]{response
		}, this, changeQuickRedirect, false, 18033, new Class[]{
				JSONObject.class
		}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);
		// A missing or null search_info leaves the previous title, trace and page count unchanged.
		JSONObject searchInfo = response.optJSONObject("search_info");
		if (!CommonUtils.isNullJson(searchInfo))
		{
			this.pageTitle = searchInfo.optString("page_title");
			this.pageTrace = searchInfo.optString("page_trace");
			this.totalPages = NumberParser.toInt(searchInfo.optString("page_cnt"));
		}
		JSONArray products = response.optJSONArray("search_items");
		// The product list is replaced only when search_items is non-empty, so an empty page keeps
		// the earlier list, or null on the first response. Null or empty items are skipped, so the
		// list can be shorter than the array.
		if ((products != null) && (products.length() > 0)) {
			this.products = new ArrayList();
			for (int index = 0; index < products.length(); index++) {
				JSONObject product = products.optJSONObject(index);
			if (!CommonUtils.isNullJson(product)) {
				this.products.add(parseProduct(product));
				}
			}
		}
	}

	public final List<BaseProductInfo> getProducts() {
		return this.products;
	}

	public final String getPageTitle() {
		return this.pageTitle;
	}

	public final String getPageTrace() {
		return this.pageTrace;
	}

	public final int getTotalPages() {
		return this.totalPages;
	}

	/**
	 * Copies short JSON keys onto a new BaseProductInfo. optString returns "" for absent keys, so
	 * missing fields become empty strings rather than null.
	 */
	private BaseProductInfo parseProduct(JSONObject product) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{product
		}, this, changeQuickRedirect, false, 18034, new Class[]{
				JSONObject.class
		}, BaseProductInfo.class);
		if (proxyResult.isSupported) {
			return (BaseProductInfo) proxyResult.result;
		}
		BaseProductInfo item = new BaseProductInfo();
		item.name = product.optString("prd_nnm");
		item.authorname = product.optString("auth_rnm");
		item.image_url = product.optString("prd_icon");
		item.price = product.optString("price_effect");
		item.original_price = product.optString("price_orig");
		// The suffix is appended even when discount_effect is empty, which leaves only "折".
		item.discount_str = (product.optString("discount_effect") + "折");
		String comment_count = product.optString("comment_cnt");
		// A count of zero or below shows "暂无评价". Otherwise, for example, comment_rate "98%" and
		// comment_cnt "12" give "98%好评（12人）".
		if (NumberParser.toInt(comment_count) <= 0) {
			item.commentRate = "暂无评价";
		} else {
			item.commentRate = (product.optString("comment_rate") + "好评（" + comment_count + "人）");
		}
		// Both cart flags are true only for an exact "1".
		item.isShowAddCart = TextUtils.equals(product.optString("show_cart"), "1");
		item.add_cart_btn_show = TextUtils.equals(product.optString("enabled_cart"), "1");
		item.linkUrl = product.optString("prd_link");
		item.shop_name = product.optString("shop_nm");
		item.shopLinkUrl = product.optString("shop_link");
		item.traceId = product.optString("product_trace");
		item.id = product.optString("prd_id");
		return item;
	}

	private int pageNo;

	private List<BaseProductInfo> products;

	private String pageTitle;

	private String pageTrace;

	private HashMap<String, String> extraParams;

	private int totalPages;

}
