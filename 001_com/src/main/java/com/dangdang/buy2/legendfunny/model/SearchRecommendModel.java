/*
 * Requests recommended products for a search with few or no results and turns the reply into
 * floor-item holders. One flag, hasNeighborResult, chooses both the request mode and the array
 * hanler parses. When true, the request sends "search_less_result" with encoded keywords and a
 * page count, and neighbor_goods is read. When false, it sends "search_none_result" with city, cid
 * and keyword, and guess_fav is read. setPageInfo must be called before a reply with data arrives,
 * since hanler writes into pageInfo.
 */
package com.dangdang.buy2.legendfunny.model;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.data.HolderModel;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.ProductTagParser;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchRecommendModel extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	private int pageCount;

	private List<HolderModel> items;
	private CategoryState pageInfo;
	/**
	 * Selects the request mode and the reply array; read by both request and hanler.
	 */
	private boolean hasNeighborResult;
	private String cid;
	private String city;
	private String keyword;

	//region 构造函数
	public SearchRecommendModel(Context context) {
		super(context);
	}
	//endregion

	//region 设置

	public final void setPageInfo(CategoryState pageInfo) {
		this.pageInfo = pageInfo;
	}

	/**
	 * 设置是否为近邻.
	 */
	public final void setLessResult(boolean hasNeighbor) {
		this.hasNeighborResult = hasNeighbor;
	}

	/**
	 * 是否为近邻.
	 */
	public final boolean hasLessResult() {
		return this.hasNeighborResult;
	}
	//endregion

	public final void setKeyword(String keyword, int peopleCount) {
		this.keyword = keyword;
		this.pageCount = peopleCount;
		this.hasNeighborResult = true;
	}

	/**
	 * Reuses keyword for the location name and leaves hasNeighborResult unchanged, so after
	 * setKeyword only setLessResult(false) returns to location mode.
	 */
	public final void setLocation(String name, String city, String cid) {
		this.keyword = name;
		this.cid = cid;
		this.city = city;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 14608, new Class[]{Map.class}, Void.TYPE).isSupported) {
			super.request(params);

			params.put("action", this.hasNeighborResult ? "search_less_result" : "search_none_result");
			params.put("img_size", "h");
			params.put("scene", "search");

			if (this.hasNeighborResult) {
				if (!TextUtils.isEmpty(this.keyword)) {
					String encode = "";
					try {
						// URLEncoder form-encodes, so "red pen" becomes "red+pen"; if encoding
						// throws, keywords is still sent as an empty string.
						encode = URLEncoder.encode(this.keyword, "UTF-8");
					} catch (IOException e) {
						//Do nothing.
					}

					params.put("keywords", encode);
				}

				// Sent as the decimal string of the count given to setKeyword, so 20 becomes "20".
				params.put("pagecount", "" + this.pageCount);
			} else {
				params.put("city", this.city);
				params.put("cid", this.cid);
				// Location mode sends the keyword raw, without the URL encoding used in neighbor
				// mode.
				params.put("keyword", this.keyword);
			}
		}
	}

	@Override
	public final void hanler(JSONObject json) {
		if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 14609, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			super.hanler(json);
			if ((json = json.optJSONObject("data")) != null) {
				// The stored id later decides whether parseItems builds full tracking strings or
				// only the ad marker.
				pageInfo.heartRequestId = json.optString("heart_request_id");
				if (this.hasNeighborResult) {
					this.parseItems(json.optJSONArray("neighbor_goods"));
				} else {
					this.parseItems(json.optJSONArray("guess_fav"));
				}
			}
		}
	}

	private void parseItems(JSONArray jsonArray) {
		if (!PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 14610, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
			if (!CommonUtils.isEmptyJsonArray(jsonArray)) {
				// items is replaced only for a non-empty array; otherwise the previous list, or
				// null, remains.
				this.items = new ArrayList<>(jsonArray.length());

				// Two Options instances are shared by every item: even indices get the enabled
				// one, odd indices the disabled one.
				FloorItem.Options b2 = FloorItem.Options.obtain().setEnabled(true);
				FloorItem.Options i = FloorItem.Options.obtain().setEnabled(false);
				JSONObject jo;
				String tmp;
				for (int n = 0; n < jsonArray.length(); n++) {
					jo = jsonArray.optJSONObject(n);
					if (!CommonUtils.isNullJson(jo)) {
						FloorItem model = new FloorItem();
						HolderModel holderModel = new HolderModel(model);
						// Uses the JSON index, so skipped null entries leave gaps in viewType2.
						holderModel.viewType2 = n;
						model.imageUrl = jo.optString("image_url");
						model.name = jo.optString("name");
						model.tags = ProductTagParser.parseProductTags(jo);
						model.price = jo.optString("price");
						// optLong yields 0 for a missing or non-numeric id, so productId becomes
						// "0".
						model.productId = String.valueOf(jo.optLong("product_id"));
						model.level = "0";
						model.note = jo.optString("ad_id");
						model.link = jo.optString("callback_url");

						model.options = n % 2 == 0 ? b2 : i;

						// With a non-empty heart_request_id, item n=0 with a callback_url gets
						// pageTrace + "#pid=42#position=1#search_key=" + key + "#isAd=1"; without
						// the id only "#isAd=1" or "#isAd=0" is stored, and with no pageInfo
						// nothing is set.
						tmp = CommonUtils.isEmptyString(model.link) ? "#isAd=0" : "#isAd=1";
						if (pageInfo != null) {
							if (!CommonUtils.isEmptyString(pageInfo.heartRequestId)) {
								model.defaultTrackParams =
										pageInfo.getPageTrace() + "#pid=" + model.productId + "#position=" + (n + 1) + "#search_key=" + pageInfo.getSearchKey() + tmp;
							} else {
								model.defaultTrackParams = tmp;
							}
						}
						this.items.add(holderModel);
					}
				}
			}
		}
	}

	public final List<HolderModel> getItems() {
		return this.items;
	}

}
