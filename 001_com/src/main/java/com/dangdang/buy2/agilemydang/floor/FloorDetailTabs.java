/*
 * Fetches a floor-detail section by enName with showbody set to 0 and builds a three-tab model
 * from it. hanler reads the tab bodies from bodys, with tab1 and tab3 as CollectRequest lists and
 * tab2 as an AgileShopModel of shops with products, and falls back to empty models when bodys is
 * empty. It then attaches per-tab titles from headers and bottom bars from footers. The private
 * parse helpers each turn one tab's JSON into a model and are called only from hanler. The result
 * lands in the public fields tabs and adInfo, with adInfo.footer pointing at tabs, before the JSON
 * goes to the parent handler.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.CollectRequest;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ComponentInfo;
import com.dangdang.buy2.agilemydang.model.AgileShopModel;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.buy2.agilemydang.model.ShopItem;
import com.dangdang.utils.StringUtils;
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
 * @desc   三个tab的数据请求
 */

public final class FloorDetailTabs extends ApiRequest2 {
	public static ChangeQuickRedirect changeRedirect;
	private String enName;
	/**
	 * Both public fields are set only when data is not empty; otherwise they keep their earlier
	 * values, null on a fresh instance.
	 */
	public AgileFloorItem adInfo;
	public ComponentInfo tabs;

	public FloorDetailTabs(Context ctx, String enName) {
		super(ctx);
		this.enName = enName;
	}

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[]{param}, this, changeRedirect, false, 7605, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		param.put("a", "floor-detail");
		param.put("c", "my-dang-dang");
		param.put("result_format", "1");
		param.put("enName", enName);
		// Unlike the other floor-detail requests here, this one also sends showbody=0.
		param.put("showbody", "0");
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 7606, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}

		JSONObject dataJson = json.optJSONObject("data");
		// When isEmptyJson reports data as empty, nothing here is built, but super.hanler below
		// still runs.
		if (!StringUtils.isEmptyJson(dataJson)) {

			// tab标题数据
			JSONObject headersJson = dataJson.optJSONObject("headers");

			adInfo = new AgileFloorItem();
			tabs = new ComponentInfo();
			JSONObject bodysJson = dataJson.optJSONObject("bodys");
			if (!StringUtils.isEmptyJson(bodysJson)) {
				// tab内容数据
				for (int i = 0; i < 3; i++) {
					switch (i) {
						case 0: { // tab1为Collect Model
							tabs.setPrimary(parseRecommendTab(bodysJson.optJSONObject("tab1")));
							break;
						}
						case 1: { // tab2为shop
							tabs.setSecondary(parseSortTab(bodysJson.optJSONObject("tab2")));
							break;
						}
						case 2: { // tab3为Collect Model
							tabs.setExtra(parseRecommendTab(bodysJson.optJSONObject("tab3")));
							break;
						}
					}
				}
			} else {
				// Fallback when bodys is empty: all three tabs get fresh empty models, so the
				// header and footer steps below have objects to write into.
				tabs.setPrimary(new CollectRequest(mContext));
				tabs.setSecondary(new AgileShopModel(mContext));
				tabs.setExtra(new CollectRequest(mContext));
			}

			if (!StringUtils.isEmptyJson(headersJson)) {
				// Only tab1 and tab3 need null checks: parseRecommendTab can return null, but tab2
				// is an AgileShopModel in either branch above.
				if (tabs.getPrimary() != null) {
					// For tab1 and tab3 the title goes into extra and the bottom bar into info;
					// for tab2 the pairing is setInfo for the title and setExtra for the bar.
					tabs.getPrimary().extra = parseMainTitle(headersJson.optJSONObject("tab1"));
				}
				// tab2 is an AgileShopModel and is written through setters, while tab1 and tab3 expose
				// public fields.
				tabs.getSecondary().setInfo(parseMainTitle(headersJson.optJSONObject("tab2")));
				if (tabs.getExtra() != null) {
					tabs.getExtra().extra = parseMainTitle(headersJson.optJSONObject("tab3"));
				}
			}

			JSONObject footersJson = dataJson.optJSONObject("footers");
			if (!StringUtils.isEmptyJson(footersJson)) {
				if (tabs.getPrimary() != null) {
					tabs.getPrimary().info = parseBottomBar(footersJson.optJSONObject("tab1"));
				}
				tabs.getSecondary().setExtra(parseBottomBar(footersJson.optJSONObject("tab2")));
				if (tabs.getExtra() != null) {
					tabs.getExtra().info = parseBottomBar(footersJson.optJSONObject("tab3"));
				}
			}

			// adInfo carries the whole tab set through its footer field.
			adInfo.footer = tabs;
		}
		super.hanler(json);
	}

	/**
	 * models类型tab
	 */
	private CollectRequest parseRecommendTab(JSONObject tabJson) {
		// Returns null when tabJson is null. items stays unset when the array is missing or empty.
		// hasMore stays unset unless recommend has content.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{tabJson}, this, changeRedirect, false, 7607, new Class[]{JSONObject.class}, CollectRequest.class);
		// When PatchProxy reports the call as supported, its result is returned in place of the
		// parsing below.
		if (result.isSupported) {
			return (CollectRequest) result.result;
		}

		CollectRequest recommendTab = null;
		if (tabJson != null) {
			recommendTab = new CollectRequest(mContext);

			// items数据
			JSONArray itemArr = tabJson.optJSONArray("items");
			if (itemArr != null && itemArr.length() > 0) {
				int itemLen = itemArr.length();
				List<CollectRequest.CollectItem> items = new ArrayList<CollectRequest.CollectItem>();
				for (int i = 0; i < itemLen; i++) {
					CollectRequest.CollectItem cItem = new CollectRequest.CollectItem();
					JSONObject itemJson = itemArr.optJSONObject(i);
					cItem.title = itemJson.optString("product_id", "");
					cItem.imageUrl = itemJson.optString("product_name", "");
					cItem.price = itemJson.optString("tips", "");
					cItem.originalPrice = itemJson.optString("img_url", "");
					// sortOrder is -1 when type is missing or not a number.
					cItem.sortOrder = itemJson.optInt("type", -1);
					// link joins a fixed prefix and requestid: for requestid abc it becomes
					// model_name=mb_concern_reco#abc, and a missing requestid leaves just the
					// prefix ending in #.
					cItem.link = "model_name=mb_concern_reco#" + itemJson.optString("requestid");
					items.add(cItem);
				}
				recommendTab.items = items;
			}

			// recommend内容
			JSONObject recommendJson = tabJson.optJSONObject("recommend");
			if (!StringUtils.isEmptyJson(recommendJson)) {
				// hasMore is only ever set to true here; a tab without recommend keeps the
				// CollectRequest default.
				recommendTab.hasMore = true;
				recommendTab.moreLink = recommendJson.optString("title");
				recommendTab.subtitle = recommendJson.optString("linkUrl");
				recommendTab.type = recommendJson.optString("requestid");
			}
		}
		return recommendTab;
	}

	/**
	 * shop类型tab
	 */
	private AgileShopModel parseSortTab(JSONObject tabJson) {
		// Unlike the recommend tabs, this always returns an AgileShopModel. setItems is called only for
		// a non-null tabJson, and then receives null when items is missing or empty.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{tabJson}, this, changeRedirect, false, 7609, new Class[]{JSONObject.class}, AgileShopModel.class);
		if (result.isSupported) {
			return (AgileShopModel) result.result;
		}

		AgileShopModel sortTab = new AgileShopModel(mContext);
		List<AgileShopModel.ShopGoods> shops = null;
		if (tabJson != null) {
			// 店铺数据
			JSONArray shopArr = tabJson.optJSONArray("items");
			if (shopArr != null && shopArr.length() > 0) {
				int shopLen = shopArr.length();
				shops = new ArrayList<AgileShopModel.ShopGoods>();
				for (int i = 0; i < shopLen; i++) {
					AgileShopModel.ShopGoods shop = new AgileShopModel.ShopGoods();
					JSONObject shopJson = shopArr.optJSONObject(i);
					shop.name = shopJson.optString("shop_id", "");
					shop.picture = shopJson.optString("shop_name", "");
					shop.pictureLink = shopJson.optString("shop_grade", "");
					shop.label = shopJson.optString("shop_logo_url", "");
					shop.code = shopJson.optString("shop_url", "");
					// count is -1 when recommand is missing or not a number.
					shop.count = shopJson.optInt("recommand", -1);

					// 店铺下的商品
					JSONArray productArr = shopJson.optJSONArray("products");
					if (productArr != null && productArr.length() > 0) {
						int productLen = productArr.length();
						// subItems is allocated only when products has entries, so a shop with no
						// products keeps the ShopGoods default for subItems.
						shop.subItems = new ArrayList<ShopItem>();
						for (int j = 0; j < productLen; j++) {
							JSONObject productJson = productArr.optJSONObject(j);
							// Entries that isNullJSONObject flags are dropped, so subItems can be
							// shorter than products.
							if (!isNullJSONObject(productJson)) {
								ShopItem product = new ShopItem();
								product.name = productJson.optString("product_id", "");
								product.picture = productJson.optString("product_name", "");
								product.link = productJson.optString("dd_sale_price", "");
								product.label = productJson.optString("img_url", "");
								shop.subItems.add(product);
							}
						}
					}
					shops.add(shop);
				}
			}
			sortTab.setItems(shops);
		}
		return sortTab;
	}

	/**
	 * 解析bottom bar
	 */
	private ModuleInfo parseBottomBar(JSONObject joBottomBar) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{joBottomBar}, this, changeRedirect, false, 7610, new Class[]{JSONObject.class}, ModuleInfo.class);
		if (result.isSupported) {
			return (ModuleInfo) result.result;
		}

		// Returns null for a null object; otherwise missing keys become empty strings.
		ModuleInfo agileBottomBar = null;
		if (joBottomBar != null) {
			agileBottomBar = new ModuleInfo();
			agileBottomBar.bottomTitle = joBottomBar.optString("bottom_title", "");
			agileBottomBar.bottomLink = joBottomBar.optString("bottom_link", "");
		}
		return agileBottomBar;
	}

	/**
	 * 解析main title
	 */
	private FloorHeader parseMainTitle(JSONObject joMainTitle) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{joMainTitle}, this, changeRedirect, false, 7611, new Class[]{JSONObject.class}, FloorHeader.class);
		if (result.isSupported) {
			return (FloorHeader) result.result;
		}

		FloorHeader mainTitle = null;
		if (joMainTitle != null) {
			mainTitle = new FloorHeader();
			mainTitle.title = joMainTitle.optString("main_title", "");
			mainTitle.titleLink = joMainTitle.optString("main_title_link", "");
			mainTitle.titlePic = joMainTitle.optString("main_title_pic", "");
			mainTitle.subtitle = joMainTitle.optString("subtitle", "");
			mainTitle.subtitleLink = joMainTitle.optString("subtitle_link", "");
			mainTitle.backgroundColor = joMainTitle.optString("background_color", "");
			// Unlike the header parsing in the other floor requests, this also reads page_id and
			// enname.
			mainTitle.pageId = joMainTitle.optString("page_id", "");
			mainTitle.enName = joMainTitle.optString("enname", "");
		}
		return mainTitle;
	}

}
