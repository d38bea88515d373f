/*
 * Sends one of several list actions with an optional category id and page, then parses the reply
 * into products, categories and banners. hanler checks errorCode, chooses the response section
 * from the action, and stores the gap between the server clock and the device clock. It then walks
 * the section's entries and sends each to a parser chosen by its type string. The results are
 * appended to three lists read through getters, along with maxPage and offlineTime. The lists are
 * never cleared, so reusing one instance accumulates results.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.model.BrandModel;
import com.dangdang.model.WorthCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description 值享购列表request
 */
public final class DeserveProductsRequest extends ApiRequest {
	private String actionName;
	private String cid;
	private String page;
	/**
	 * Stays 1 until a brand or activity entry sets it; optInt makes it 0 when that entry has no
	 * maxPage.
	 */
	private int maxPage = 1;// 最大页数

	private List<BaseModel> productItems = new ArrayList<BaseModel>();// 商品列表
	private List<WorthCategory> worthCategories = new ArrayList<WorthCategory>();// 值享购品类列表
	private List<BaseModel> bannerItems = new ArrayList<BaseModel>();// 值享购banner列表
	private String offlineTime = "";// 下柜时间
	/**
	 * Milliseconds to add to the device clock to get server time; positive when the server is
	 * ahead.
	 */
	private long timeOffset = 0;// 时间偏差值
	public static ChangeQuickRedirect patchRedirect;

	public DeserveProductsRequest(Context context, String actionName) {
		super(context);
		this.actionName = actionName;
	}

	/**
	 * The two-argument constructor leaves cid and page null, and request then omits both keys.
	 */
	public DeserveProductsRequest(Context context, String actionName, String cid, String page) {
		super(context);
		this.actionName = actionName;
		this.cid = cid;
		this.page = page;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 33059, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// super.request runs before action, cid and page are added to the map.
		super.request(params);
		params.put("action", actionName);
		if (!TextUtils.isEmpty(cid))
			params.put("cid", cid);

		if (!TextUtils.isEmpty(page))
			params.put("page", page);
	}

	@Override
	public final void hanler(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 33060, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);

		// Parsing continues only when errorCode is the string "0"; a missing errorCode yields ""
		// and stops here.
		if (!"0".equals(jsonObject.optString("errorCode")))
			return;

		// An unknown action leaves the key empty, so normally no section array is found and
		// parsing stops before any item is read.
		String sectionStr = "";
		if ("deserve_products_list".equals(actionName)) {
			sectionStr = "productsPage";
		} else if ("deserve_products_brand_list".equals(actionName)) {
			sectionStr = "brandPage";
		} else if ("deserve_products_activity_list".equals(actionName)) {
			sectionStr = "activityPage";
		}

		// 时间偏差处理，算出服务器时间与系统时间之间的偏差值，并存下来
		long tempTime = 0;
		// timestamp is in seconds. For example, 1,700,000,000 s gives 1,700,000,000,000 ms, and a
		// device clock of 1,699,999,995,000 ms gives an offset of +5,000. A zero or missing
		// timestamp keeps the previous offset.
		tempTime = jsonObject.optLong("timestamp", 0);
		if (tempTime != 0) {
			long serverTime = tempTime * 1000;
			timeOffset = serverTime - System.currentTimeMillis();
		}


		JSONArray array = jsonObject.optJSONArray(sectionStr);
		if (JSONObject.NULL.equals(array)) {
			return;
		}

		int compNum = array.length();
		for (int i = 0; i < compNum; i++) {
			JSONObject jsonObject1 = array.optJSONObject(i);

			if (JSONObject.NULL.equals(jsonObject1))
				continue;

			// Product, brand and activity entries all feed productItems. offlineTime is taken from
			// the last product entry and maxPage from the last brand or activity entry. Types that
			// are not listed here are ignored.
			String type = jsonObject1.optString("type");
			JSONArray itemArray = jsonObject1.optJSONArray("items");

			if ("product".equals(type)) {// 商品
				offlineTime = jsonObject1.optString("offline_time");
				List<BrandModel> list = parseProductItems(itemArray);
				if (list != null && list.size() > 0) {
					productItems.addAll(list);
				}
			}else if ("brand".equals(type)) {// 品牌
				maxPage = jsonObject1.optInt("maxPage");
				// The entry's own timestamp, or 0, is passed through to each item's offsetSeconds;
				// the top-level offset is not used here.
				List<BaseModel> baseModels = parseBrandItems(itemArray, jsonObject1.optLong("timestamp", 0));
				if (baseModels != null && baseModels.size() > 0) {
					productItems.addAll(baseModels);
				}
			} else if ("activity".equals(type)) { // 活动
				maxPage = jsonObject1.optInt("maxPage");
				List<BaseModel> baseModels = parseActivityItems(itemArray, jsonObject1.optLong("timestamp", 0));
				if (baseModels != null && baseModels.size() > 0) {
					productItems.addAll(baseModels);
				}
			}else if ("category".equals(type)) { // 品类信息
				List<WorthCategory> list = parseCategories(itemArray);
				if (list != null && list.size() > 0) {
					worthCategories.addAll(list);
				}
			} else if ("banner".equals(type)) { // banner
				List<BaseModel> baseModels = parseBannerItems(itemArray);
				if (baseModels != null && baseModels.size() > 0) {
					bannerItems.addAll(baseModels);
				}
			}
		}
	}

	// 品牌项列表
	private List<BaseModel> parseBrandItems(JSONArray itemArray, long requestTime) {
		// Each parser returns null for a missing array and otherwise a list that may be empty, so
		// callers check for both before adding.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{itemArray, new Long(requestTime)}, this, patchRedirect, false, 33062, new Class[]{JSONArray.class, long.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		if (JSONObject.NULL.equals(itemArray))
			return null;

		List<BaseModel> list = new ArrayList<BaseModel>();
		JSONObject brandJson = null;
		int size = itemArray.length();

		for (int i = 0; i < size; i++) {
			brandJson = itemArray.optJSONObject(i);
			if (JSONObject.NULL.equals(brandJson)) {
				continue;
			}

			// Brand items are tagged "brand" and are the only ones given a logoUrl.
			BrandModel item = new BrandModel();
			item.categoryType = "brand";

			item.title = brandJson.optString("brand_name");// 品牌名称
			item.subTitle = brandJson.optString("subname");// 商品副名称
			item.imageUrl = brandJson.optString("app_pic_url");// 品牌图片
			item.logoUrl = brandJson.optString("brand_logo");// 品牌logo
			item.pathName = brandJson.optString("path_name");
			item.endTime = brandJson.optString("end_time");
			item.beginTime = brandJson.optString("begin_time");
			item.price = brandJson.optString("promotion_price");
			item.priceSuffix = brandJson.optString("price_suffix");
			item.offsetSeconds = requestTime;
			list.add(item);
		}
		return list;
	}

	// 活动项列表
	private List<BaseModel> parseActivityItems(JSONArray itemArray, long requestTime) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{itemArray, new Long(requestTime)}, this, patchRedirect, false, 33063, new Class[]{JSONArray.class, long.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		if (JSONObject.NULL.equals(itemArray)) {
			return null;
		}

		List<BaseModel> list = new ArrayList<BaseModel>();
		JSONObject activityJson = null;
		int size = itemArray.length();

		for (int i = 0; i < size; i++) {
			activityJson = itemArray.optJSONObject(i);
			if (JSONObject.NULL.equals(activityJson)) {
				continue;
			}
			// Activity items reuse BrandModel, tagged "activity", with promotion_name as the
			// title.
			BrandModel item = new BrandModel();
			item.categoryType = "activity";
			item.price = activityJson.optString("promotion_price");
			item.title = activityJson.optString("promotion_name");
			item.imageUrl = activityJson.optString("app_pic_url");
			item.pathName = activityJson.optString("path_name");
			item.subTitle = activityJson.optString("subname");
			item.endTime = activityJson.optString("end_time");
			item.beginTime = activityJson.optString("begin_time");
			item.priceSuffix = activityJson.optString("price_suffix");
			item.offsetSeconds = requestTime;
			list.add(item);
		}
		return list;
	}

	// 商品列表
	private List<BrandModel> parseProductItems(JSONArray itemArray) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{itemArray}, this, patchRedirect, false, 33061, new Class[]{JSONArray.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		if (JSONObject.NULL.equals(itemArray)) {
			return null;
		}
		List<BrandModel> list = new ArrayList<BrandModel>();
		JSONObject activityJson = null;
		int size = itemArray.length();
		for (int i = 0; i < size; i++) {
			activityJson = itemArray.optJSONObject(i);
			if (JSONObject.NULL.equals(activityJson)) {
				continue;
			}
			// Product items set no categoryType; the sold count is stored as text in remark.
			BrandModel item = new BrandModel();
			item.productId = activityJson.optString("product_id");
			item.title = activityJson.optString("product_name");
			item.price = activityJson.optString("price");
			item.imageUrl = activityJson.optString("pic");
			item.remark = activityJson.optString("sold_num");
			list.add(item);
		}
		return list;
	}

	// 值享购品类
	private List<WorthCategory> parseCategories(JSONArray itemArray) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{itemArray}, this, patchRedirect, false, 33064, new Class[]{JSONArray.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		if (JSONObject.NULL.equals(itemArray))
			return null;

		List<WorthCategory> list = new ArrayList<WorthCategory>();
		JSONObject categoryJson = null;
		int size = itemArray.length();

		for (int i = 0; i < size; i++) {
			categoryJson = itemArray.optJSONObject(i);
			if (JSONObject.NULL.equals(categoryJson)) {
				continue;
			}
			// Each category keeps only cid and name.
			WorthCategory item = new WorthCategory();
			item.cid = categoryJson.optString("cid");
			item.name = categoryJson.optString("name");
			list.add(item);
		}
		return list;
	}

	// banner列表
	private List<BaseModel> parseBannerItems(JSONArray itemArray) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{itemArray}, this, patchRedirect, false, 33065, new Class[]{JSONArray.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		if (JSONObject.NULL.equals(itemArray))
			return null;

		List<BaseModel> list = new ArrayList<BaseModel>();
		JSONObject bannerJson = null;
		int size = itemArray.length();
		for (int i = 0; i < size; i++) {
			bannerJson = itemArray.optJSONObject(i);
			if (JSONObject.NULL.equals(bannerJson)) {
				continue;
			}

			// Banners are tagged "banner" and keep their link target in extra.
			BrandModel item = new BrandModel();
			item.categoryType = "banner";
			item.imageUrl = bannerJson.optString("img_url");// banner图片
			item.extra = bannerJson.optString("link_url");// banner跳转url
			item.title = bannerJson.optString("show_word");// banner展示语
			list.add(item);
		}
		return list;
	}

	/**
	 * Returns the live list held by this request, not a copy.
	 */
	public final List<BaseModel> getProductItems() {
		return productItems;
	}

	public final List<WorthCategory> getWorthCategories() {
		return worthCategories;
	}

	public final List<BaseModel> getBannerItems() {
		return bannerItems;
	}

	public final int getMaxPage() {
		return maxPage;
	}

	public final String getOfflineTime() {
		return offlineTime;
	}

	public final long getTimeOffset() {
		return timeOffset;
	}

}
