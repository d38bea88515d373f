/*
 * Builds and sends a product-list request, then turns its JSON reply into display models. request
 * merges any extra parameters into the caller's map before sending. hanler reads the "data" object
 * and writes paging, pass-back and template state into the shared CategoryState. It then asks the
 * ModelFactory for a model for each entry of headIndex, headList and product, routing them into
 * headItems or secondaryItems. Coupon, trace, app URL and share fields are kept for the getters.
 * setPageInfo and setItemFactory must be called before a reply is handled, since hanler
 * dereferences both without checks.
 */
package com.dangdang.buy2.legendfunny.model;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.legendfunny.adapter2.ModelFactory;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductListModel extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	private HashMap<String, String> extraParams;

	/**
	 * Taken from pageInfo.loadLessMore on each reply that carries a pageInfo object; otherwise it
	 * keeps its last value.
	 */
	private boolean loadLessMore;

	private List<BaseModel> headItems;

	/**
	 * Set once a "normalSort" head model is built and never cleared here, so it carries over to
	 * later replies handled by the same instance.
	 */
	private boolean normalSortSeen;

	/**
	 * Accumulates across replies: hanler only appends and nothing here clears it, so each page's
	 * models follow the previous page's.
	 */
	private List<BaseModel> secondaryItems = new ArrayList<>(100);

	private CategoryState pageInfo;

	private ModelFactory itemFactory;

	private ShareContent shareData = new ShareContent();

	/**
	 * Raw listStatus from the reply's pageInfo object; keeps its last value when a reply has none.
	 */
	public int listStatus;

	private BaseModel couponItem;

	private String pageTrace;

	private String appUrl;

	/**
	 * Page number of the last reply; only page 1 moves head entries that follow the sort bar into
	 * secondaryItems.
	 */
	private int page;

	//region 构造函数
	public ProductListModel(Context context) {
		super(context);
	}
	//endregion

	//region 设置
	public final void setPageInfo(CategoryState activityInfo) {
		this.pageInfo = activityInfo;
	}

	public final void setItemFactory(ModelFactory itemFactory) {
		this.itemFactory = itemFactory;
	}

	//endregion

	public final void setExtraParams(HashMap<String, String> extraParams) {
		this.extraParams = extraParams;
	}

	public final List<BaseModel> getHeadItems() {
		return headItems;
	}

	public final List<BaseModel> getSecondaryItems() {
		return secondaryItems;
	}

	@Override
	public final void request(Map<String, String> params) {
		// The body runs only when PatchProxy reports that no patch handles the call. Entries of
		// extraParams overwrite caller keys of the same name because putAll runs after the caller
		// filled the map.
		if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 14604, new Class[]{Map.class}, Void.TYPE).isSupported) {
			if (this.extraParams != null) {
				params.putAll(this.extraParams);
			}

			super.request(params);
		}
	}

	@Override
	public final void hanler(JSONObject json) {
		int n = 0;
		if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 14605, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			super.hanler(json);
			// Everything below reads the nested "data" object; when CommonUtils.isNullJson reports
			// it null, no field is touched.
			json = json.optJSONObject("data");
			if (!CommonUtils.isNullJson(json)) {
				this.appUrl = json.optString("app_url");

				this.pageInfo.passBack = json.optString("pass_back");

				JSONObject jo = json.optJSONObject("pageInfo");
				if (!CommonUtils.isNullJson(jo)) {
					this.page = NumberParser.toInt(jo.optString("page"), 1);
					this.loadLessMore = jo.optBoolean("loadLessMore");
					this.pageInfo.totalPage = NumberParser.toInt(jo.optString("totalPage"));
					this.pageInfo.totalCount = NumberParser.toInt(jo.optString("totalCount"));
					this.listStatus = NumberParser.toInt(jo.optString("listStatus"));
				}

				// headIndex lists key names; each name is looked up in data, and its value, of
				// whatever JSON type, is passed to the factory under that name.
				JSONArray headTypes = json.optJSONArray("headIndex");
				BaseModel model;
				String type;
				if (!CommonUtils.isEmptyJsonArray(headTypes)) {
					// headItems is replaced, not appended to, whenever headIndex is non-empty; an
					// empty headIndex keeps the previous list.
					headItems = new ArrayList<>(10);
					for (int i = 0; i < headTypes.length(); i++) {
						type = headTypes.optString(i);
						if (!PatchProxy.proxy(new Object[]{type, json}, this, changeQuickRedirect, false, 14606, new Class[]{String.class, JSONObject.class}, Void.TYPE).isSupported) {
							if (!CommonUtils.isEmptyString(type) && json.opt(type) != null) {
								model = itemFactory.createModel(type, json.opt(type));
								if (model != null) {
									// 排序栏之后的头部项在第一页归入列表
									if (normalSortSeen && page == 1) {
										secondaryItems.add(model);
									} else {
										headItems.add(model);
									}
									// The flag is set only after the normalSort model is placed,
									// so the sort bar itself stays in headItems, and only when the
									// factory returned a model.
									if (TextUtils.equals(type, "normalSort")) {
										normalSortSeen = true;
									}
								}


							}
						}
					}
				}
				// headList entries are objects carrying their own "type"; every model built from
				// them goes to secondaryItems regardless of page.
				headTypes = json.optJSONArray("headList");
				JSONObject jo2;
				if (!CommonUtils.isEmptyJsonArray(headTypes)) {
					for (int i = 0; i < headTypes.length(); i++) {
						jo2 = headTypes.optJSONObject(i);
						if (!CommonUtils.isNullJson(jo2)) {
							model = itemFactory.createModel(jo2.optString("type"), jo2);
							if (model != null) {
								secondaryItems.add(model);
							}
						}
					}
				}
				if (this.pageInfo.isAllSearch()) {
					this.itemFactory.createModel("categoryList", json.opt("categoryList"));
				}

				// Products are appended after the head entries in secondaryItems; entries for
				// which the factory returns null are skipped.
				headTypes = json.optJSONArray("product");
				if (!CommonUtils.isEmptyJsonArray(headTypes)) {
					n = 0;
					while (n < headTypes.length()) {
						jo2 = headTypes.optJSONObject(n);
						if (!CommonUtils.isNullJson(jo2)) {
							model = itemFactory.createModel(jo2.optString("type"), jo2);
							if (model != null) {
								secondaryItems.add(model);
							}
						}
						++n;
					}
				}

				jo2 = json.optJSONObject("coupon_info");
				if (!CommonUtils.isNullJson(jo2)) {
					// couponItem changes only when coupon_info is present, so hasCouponItem stays
					// true after a later reply without one.
					couponItem = itemFactory.createCouponModel("coupon_info", jo2);
				}

				this.pageTrace = json.optString("page_trace");

				pageInfo.template = json.optString("webtemplate");

				// Share info.
				JSONObject shareJo = json.optJSONObject("share_data");
				if (!PatchProxy.proxy(new Object[]{shareJo}, this, changeQuickRedirect
						, false, 14607
						, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
					// Share fields are overwritten only when share_data exists; otherwise the
					// earlier values remain.
					if (shareJo != null) {
						this.shareData.imageUrl = shareJo.optString("share_img_url");
						this.shareData.wxMiniPath = shareJo.optString("mina_share_path");
						this.shareData.wxMiniUserName = shareJo.optString("mina_app_id");
						this.shareData.shareUrl = shareJo.optString("share_target_url");
						this.shareData.title = shareJo.optString("share_title");
						this.shareData.text = shareJo.optString("share_content");
					}
				}
			}
		}
	}

	public final ShareContent getShareData() {
		return shareData;
	}

	public final boolean isLoadLessMore() {
		return loadLessMore;
	}

	public final boolean hasCouponItem() {
		return couponItem != null;
	}

	public final BaseModel getCouponItem() {
		return couponItem;
	}

	public final String getPageTrace() {
		return pageTrace;
	}

	public final String getAppUrl() {
		return appUrl;
	}

}
