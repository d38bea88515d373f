package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileCollectModel;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.FloorTabs;
import com.dangdang.buy2.agilemydang.model.ItemsTab;
import com.dangdang.buy2.agilemydang.model.ProductItem2;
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
	 * adInfo and tabs are the parse results. Both stay null until a response arrives whose data
	 * object is not empty.
	 */
	public AgileFloorItem adInfo;
	public FloorTabs tabs;

	public FloorDetailTabs(Context ctx, String enName) {
		super(ctx);
		this.enName = enName;
	}

	@Override
	public final void request(Map<String, String> param) {
		// A loaded patch that claims this method runs instead of the body. The Class array and
		// Void.TYPE must keep matching this method's parameter and return types.
		if (PatchProxy.proxy(new Object[]{param}, this, changeRedirect, false, 7605, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		param.put("a", "floor-detail");
		param.put("c", "my-dang-dang");
		param.put("result_format", "1");
		param.put("enName", enName);
		// Only this request sends showbody=0. The sibling floor requests leave it out.
		param.put("showbody", "0");
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 7606, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}

		JSONObject dataJson = json.optJSONObject("data");
		if (!StringUtils.isEmptyJson(dataJson)) {

			// tab标题数据
			JSONObject headersJson = dataJson.optJSONObject("headers");

			// Both objects are replaced on every non-empty response. A caller holding the old
			// references keeps the previous data.
			adInfo = new AgileFloorItem();
			tabs = new FloorTabs();
			JSONObject bodysJson = dataJson.optJSONObject("bodys");
			if (!StringUtils.isEmptyJson(bodysJson)) {
				// tab内容数据
				for (int i = 0; i < bodysJson.length(); i++) {
					switch (i) {
						case 0: { // tab1为Collect Model
							tabs.setTab1(parseRecommendTab(bodysJson.optJSONObject("tab1")));
							break;
						}
						case 1: { // tab2为shop
							tabs.setTab2(parseSortTab(bodysJson.optJSONObject("tab2")));
							break;
						}
						case 2: { // tab3为Collect Model
							tabs.setTab3(parseRecommendTab(bodysJson.optJSONObject("tab3")));
							break;
						}
					}
				}
			} else {
				// With no body data, empty tabs are still created so the header and footer steps
				// below have objects to write into.
				tabs.setTab1(new AgileCollectModel(mContext));
				tabs.setTab2(new ItemsTab(mContext));
				tabs.setTab3(new AgileCollectModel(mContext));
			}

			if (!StringUtils.isEmptyJson(headersJson)) {
				tabs.getTab1().title = parseMainTitle(headersJson.optJSONObject("tab1"));
				// tab2 is an ItemsTab and is written through setters, while tab1 and tab3 expose
				// public fields.
				tabs.getTab2().setTitle(parseMainTitle(headersJson.optJSONObject("tab2")));
				tabs.getTab3().title = parseMainTitle(headersJson.optJSONObject("tab3"));
			}

			JSONObject footersJson = dataJson.optJSONObject("footers");
			if (!StringUtils.isEmptyJson(footersJson)) {
				tabs.getTab1().footer = parseBottomBar(footersJson.optJSONObject("tab1"));
				tabs.getTab2().setFooter(parseBottomBar(footersJson.optJSONObject("tab2")));
				tabs.getTab3().footer = parseBottomBar(footersJson.optJSONObject("tab3"));
			}

			// The tabs reach the caller through adInfo's footer field.
			adInfo.footer = tabs;
		}
		// The base handler runs even when data is empty. In that case adInfo and tabs are left as
		// they were.
		super.hanler(json);
	}

	/**
	 * models类型tab
	 */
	private AgileCollectModel parseRecommendTab(JSONObject tabJson) {
		// Returns null when tabJson is null. items stays unset when the array is missing or empty.
		// hasRecommend stays unset unless recommend has content.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{tabJson}, this, changeRedirect, false, 7607, new Class[]{JSONObject.class}, AgileCollectModel.class);
		if (result.isSupported) {
			return (AgileCollectModel) result.result;
		}

		AgileCollectModel recommendTab = null;
		if (tabJson != null) {
			recommendTab = new AgileCollectModel(mContext);

			// items数据
			JSONArray itemArr = tabJson.optJSONArray("items");
			if (itemArr != null && itemArr.length() > 0) {
				int itemLen = itemArr.length();
				List<AgileCollectModel.AgileCollectItem> items = new ArrayList<AgileCollectModel.AgileCollectItem>();
				for (int i = 0; i < itemLen; i++) {
					AgileCollectModel.AgileCollectItem cItem = new AgileCollectModel.AgileCollectItem();
					JSONObject itemJson = itemArr.optJSONObject(i);
					cItem.productId = itemJson.optString("product_id", "");
					cItem.productName = itemJson.optString("product_name", "");
					cItem.tips = itemJson.optString("tips", "");
					cItem.imgUrl = itemJson.optString("img_url", "");
					cItem.type = itemJson.optInt("type", -1);
					// requestid has no default, so a missing value gives an empty suffix. For
					// example, "r1" gives model_name=mb_concern_reco#r1, and absent gives
					// model_name=mb_concern_reco#.
					cItem.trackingTag = "model_name=mb_concern_reco#" + itemJson.optString("requestid");
					items.add(cItem);
				}
				recommendTab.items = items;
			}

			// recommend内容
			JSONObject recommendJson = tabJson.optJSONObject("recommend");
			if (!StringUtils.isEmptyJson(recommendJson)) {
				recommendTab.hasRecommend = true;
				recommendTab.recommendTitle = recommendJson.optString("title");
				recommendTab.recommendLink = recommendJson.optString("linkUrl");
				recommendTab.requestId = recommendJson.optString("requestid");
			}
		}
		return recommendTab;
	}

	/**
	 * shop类型tab
	 */
	private ItemsTab parseSortTab(JSONObject tabJson) {
		// Unlike the recommend tabs, this always returns an ItemsTab. setShops is called only for
		// a non-null tabJson, and then receives null when items is missing or empty.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{tabJson}, this, changeRedirect, false, 7609, new Class[]{JSONObject.class}, ItemsTab.class);
		if (result.isSupported) {
			return (ItemsTab) result.result;
		}

		ItemsTab sortTab = new ItemsTab(mContext);
		List<ItemsTab.ShopItem> shops = null;
		if (tabJson != null) {
			// 店铺数据
			JSONArray shopArr = tabJson.optJSONArray("items");
			if (shopArr != null && shopArr.length() > 0) {
				int shopLen = shopArr.length();
				shops = new ArrayList<ItemsTab.ShopItem>();
				for (int i = 0; i < shopLen; i++) {
					ItemsTab.ShopItem shop = new ItemsTab.ShopItem();
					JSONObject shopJson = shopArr.optJSONObject(i);
					shop.shopId = shopJson.optString("shop_id", "");
					shop.shopName = shopJson.optString("shop_name", "");
					shop.shopGrade = shopJson.optString("shop_grade", "");
					shop.shopLogoUrl = shopJson.optString("shop_logo_url", "");
					shop.shopUrl = shopJson.optString("shop_url", "");
					// The payload key is spelled recommand, and -1 marks it absent.
					shop.recommend = shopJson.optInt("recommand", -1);

					// 店铺下的商品
					JSONArray productArr = shopJson.optJSONArray("products");
					if (productArr != null && productArr.length() > 0) {
						int productLen = productArr.length();
						shop.products = new ArrayList<ProductItem2>();
						for (int j = 0; j < productLen; j++) {
							JSONObject productJson = productArr.optJSONObject(j);
							// Entries that isNullJSONObject rejects are skipped, so products can
							// be shorter than the array. products stays null when the array is
							// missing or empty.
							if (!isNullJSONObject(productJson)) {
								ProductItem2 product = new ProductItem2();
								product.productId = productJson.optString("product_id", "");
								product.productName = productJson.optString("product_name", "");
								product.ddSalePrice = productJson.optString("dd_sale_price", "");
								product.imgUrl = productJson.optString("img_url", "");
								shop.products.add(product);
							}
						}
					}
					shops.add(shop);
				}
			}
			sortTab.setShops(shops);
		}
		return sortTab;
	}

	/**
	 * 解析bottom bar
	 */
	private AgileFooterData parseBottomBar(JSONObject joBottomBar) {
		// Null input gives null, so a tab without a footer entry gets a null footer. Absent fields
		// become empty strings.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{joBottomBar}, this, changeRedirect, false, 7610, new Class[]{JSONObject.class}, AgileFooterData.class);
		if (result.isSupported) {
			return (AgileFooterData) result.result;
		}

		AgileFooterData agileBottomBar = null;
		if (joBottomBar != null) {
			agileBottomBar = new AgileFooterData();
			agileBottomBar.bottomTitle = joBottomBar.optString("bottom_title", "");
			agileBottomBar.bottomLink = joBottomBar.optString("bottom_link", "");
		}
		return agileBottomBar;
	}

	/**
	 * 解析main title
	 */
	private FloorHeader parseMainTitle(JSONObject joMainTitle) {
		// Null input gives null. Unlike the single-floor requests, this also reads page_id and
		// enname.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{joMainTitle}, this, changeRedirect, false, 7611, new Class[]{JSONObject.class}, FloorHeader.class);
		if (result.isSupported) {
			return (FloorHeader) result.result;
		}

		FloorHeader mainTitle = null;
		if (joMainTitle != null) {
			mainTitle = new FloorHeader();
			mainTitle.mainTitle = joMainTitle.optString("main_title", "");
			mainTitle.mainTitleLink = joMainTitle.optString("main_title_link", "");
			mainTitle.mainTitlePic = joMainTitle.optString("main_title_pic", "");
			mainTitle.subtitle = joMainTitle.optString("subtitle", "");
			mainTitle.subtitleLink = joMainTitle.optString("subtitle_link", "");
			mainTitle.backgroundColor = joMainTitle.optString("background_color", "");
			mainTitle.pageId = joMainTitle.optString("page_id", "");
			mainTitle.enName = joMainTitle.optString("enname", "");
		}
		return mainTitle;
	}

}
