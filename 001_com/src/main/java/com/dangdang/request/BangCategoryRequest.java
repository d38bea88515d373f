/*
 * Fetches the ranking's category tree for either shop or product rankings and flattens it into
 * three results: the ordered category list, a map from category id to its subcategory tabs, and
 * optional share data. request chooses the category type from isShopType, and hanler fills all
 * three results in one pass. categories and subCategoryMap are created once and only appended to,
 * so handling a second reply on the same instance adds to the earlier entries. shareInfo stays
 * null when the reply has no shareInfo object.
 */
package com.dangdang.request;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.dangdang.model.MallListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类 <code>BangCategoryRequest</code> 榜单一级分类属性
 */
public final class BangCategoryRequest  extends ApiRequest{

	public static ChangeQuickRedirect patchRedirect;

	public final ArrayMap<String, List<TopSearchTabInfo>> getSubCategoryMap() {
		return subCategoryMap;
	}


	private List<MallListData> categories = new ArrayList<MallListData>(); //榜单分类属性名
	private boolean isShopType;//是否为店铺分类
	private String bangType;//类型
	private ShareInfo shareInfo;//分享信息
	/**
	 * Keyed by category mTabId; a repeated id replaces the earlier map entry while categories
	 * keeps both. The value is whatever mSubCategoryList holds, which this class sets only when a
	 * subCategoryList array is present.
	 */
	private ArrayMap<String, List<TopSearchTabInfo>> subCategoryMap = new ArrayMap<String, List<TopSearchTabInfo>>();//榜单二级分类属性名

	public final List<MallListData> getCategories() {
		return categories;
	}

	public BangCategoryRequest(Context context, boolean isShopType, String bangType) {
		super(context);
		this.isShopType = isShopType;
		this.bangType = bangType;
	}

	@Override
	public final void request(Map<String, String> params){
		if( PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32629, new Class[]{Map.class}, Void.TYPE).isSupported )
		{
			return;
		}

		params.put("a", "category-list");
		params.put("c", "mall-bang");
		// true sends "shop", false sends "product".
		params.put("categoryType", isShopType ? "shop" : "product");//商品分类或店铺分类
		params.put("bangType", bangType);
		super.request(params);
	}

	public final ShareInfo getShareInfo() {
		return shareInfo;
	}

	@Override
	public final void hanler(JSONObject response) {
		if( PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 32630, new Class[]{JSONObject.class}, Void.TYPE).isSupported )
		{
			return;
		}

		super.hanler(response);
		JSONArray categoriesObj = response.optJSONArray("categoryList");
		// optJSONArray already yields null for a missing or non-array value; the NULL check is an
		// extra guard.
		if(categoriesObj != null && !JSONObject.NULL.equals(categoriesObj)) {
			for(int categoryIndex = 0; categoryIndex < categoriesObj.length(); categoryIndex++) {
				MallListData category = new MallListData();
				JSONObject object = categoriesObj.optJSONObject(categoryIndex);
				// An element that is not an object still produces a MallListData with unset
				// fields, and that entry is still added and mapped below.
				if(object != null && !JSONObject.NULL.equals(object)) {
					category.mTabId = object.optString("categoryId");
					category.mTabName = object.optString("categoryName");
					category.mTabPath = object.optString("categoryPath");
					JSONArray subCategoryListObj = object.optJSONArray("subCategoryList");
					if(subCategoryListObj != null && !JSONObject.NULL.equals(subCategoryListObj)) {
						// A new list is made only when the array exists; an empty array gives an
						// empty list rather than leaving the field untouched.
						category.mSubCategoryList = new ArrayList<TopSearchTabInfo>();
						for(int subCategoryIndex = 0; subCategoryIndex < subCategoryListObj.length(); subCategoryIndex++) {
							JSONObject showObj = subCategoryListObj.optJSONObject(subCategoryIndex);
							TopSearchTabInfo subCategory = new TopSearchTabInfo();
							subCategory.mTabId = showObj.optString("categoryId");
							subCategory.mTabName = showObj.optString("categoryName");
							subCategory.mTabPath = showObj.optString("categoryPath");
							category.mSubCategoryList.add(subCategory);
						}
					}
				}
				categories.add(category);
				// Runs for every element, so each category appears both in the ordered list and in
				// the map under its id.
				subCategoryMap.put(category.mTabId, category.mSubCategoryList);
			}
		}

		// Share fields are copied one to one from shareImage, shareTitle, shareContent, shareUrl,
		// minaShareUrl and minaAppId; missing keys become "" through optString.
		JSONObject shareInfoObj = response.optJSONObject("shareInfo");
		if(shareInfoObj != null && !JSONObject.NULL.equals(shareInfoObj)) {
			shareInfo = new ShareInfo();
			shareInfo.imageUrl = shareInfoObj.optString("shareImage");
			shareInfo.title = shareInfoObj.optString("shareTitle");
			shareInfo.text = shareInfoObj.optString("shareContent");
			shareInfo.shareUrl = shareInfoObj.optString("shareUrl");
			shareInfo.wxMiniPath = shareInfoObj.optString("minaShareUrl");
			shareInfo.wxMiniUserName = shareInfoObj.optString("minaAppId");
		}
	}
}
