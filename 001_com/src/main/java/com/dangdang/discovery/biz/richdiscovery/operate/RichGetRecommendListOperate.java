/*
 * Loads the recommended content feed from "find-recommend-list". request adds optional keys for a
 * first article and a promotion flag, then the caller's parameters. hanler reads an optional
 * page-info block and builds floor models through RichModelFactory, dropping action floors that
 * have too few actions. The page model and the floor list are read through the getters afterwards.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichActionFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetRecommendListOperate extends ApiRequest2 {
	public static final String PAGE = "page";
	public static final String PAGESIZE = "pageSize";
	public static final String CLICKFORM = "clickFrom";
	private RichDiscoveryPageModel mRichDiscoveryPageModel;
	private List<RichBaseFloorModel> richBaseFloorModels;
	private Map<String, String> paramMap;
	public static final String CATEGORYID = "categoryId";
	private String mContentID;

	public RichGetRecommendListOperate(Context context,
									   Map<String, String> paramMap, String contentID) {
		super(context);
		this.paramMap = paramMap;
		this.mContentID = contentID;
	}

	@Override
	public void request(Map<String, String> params) {
		super.request(params);
		params.put("a", "find-recommend-list");
		params.put("c", "faxian");
		// Sent only when a non-empty contentID was passed in.
		if (!TextUtils.isEmpty(mContentID)) {
			params.put("firstArticleId", mContentID);
		}
		if (AppConfig.isHotPromotionAtmosphere()) {
			params.put("isPromoAtmosphere", "1");
		}
		// Added last, so caller keys override every key set above. A null map is skipped.
		if (paramMap != null)
			params.putAll(paramMap);
	}

	@Override
	public void hanler(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("data");
		if (StringUtils.isEmpty(data)) {
			return;
		}
		JSONObject pageInfo = data.optJSONObject("pageInfo");
		// Without pageInfo, the page model keeps its previous value, null on a fresh instance, but
		// the content list is still parsed.
		if (!StringUtils.isEmpty(pageInfo)) {
			mRichDiscoveryPageModel = new RichDiscoveryPageModel();
			mRichDiscoveryPageModel.prase(pageInfo);
		}
		JSONArray jsonArray = data.optJSONArray("contentList");
		// A missing or empty contentList returns before richBaseFloorModels is replaced.
		if (StringUtils.isEmpty(jsonArray)) {
			return;
		}
		int length = jsonArray.length();
		richBaseFloorModels = new ArrayList<RichBaseFloorModel>();
		for (int i = 0; i < length; i++) {
			RichBaseFloorModel richBaseFloorModel = RichModelFactory.create(
					jsonArray.optJSONObject(i), mContext, "recommend");
			if (richBaseFloorModel == null) {
				continue;
			} else if (richBaseFloorModel instanceof RichActionFloorModel) {
				// Action floors need more than three actions: a floor with 3 is dropped and one
				// with 4 is kept. A null action list also drops the floor.
				if (((RichActionFloorModel) richBaseFloorModel).richActionModels == null
						|| ((RichActionFloorModel) richBaseFloorModel).richActionModels
						.size() <= 3) {
					continue;
				}
			}
			richBaseFloorModels.add(richBaseFloorModel);
		}
	}

	public RichDiscoveryPageModel getmRichDiscoveryPageModel() {
		return mRichDiscoveryPageModel;
	}

	public List<RichBaseFloorModel> getRichBaseFloorModels() {
		return richBaseFloorModels;
	}

}
