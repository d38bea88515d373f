/*
 * Loads a page of live entries from the "live_list" action and lets RichModelFactory build one
 * floor model per entry. The parameter handling, the page model and the fixed URLs work the same
 * way as in the other live_list operations; only the way items are built differs.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetLiveListOperate extends ApiRequest2 {
	private RichDiscoveryPageModel mRichDiscoveryPageModel;
	private Map<String, String> paramMap;
	private List<RichBaseFloorModel> liveModels;

	public RichGetLiveListOperate(Context context,
								  Map<String, String> paramMap) {
		super(context);
		this.paramMap = paramMap;
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("a", "live_list");
		params.put("c", "faxian");
		// paramMap keys are added last, so they override "a" and "c".
		params.putAll(paramMap);
		super.request(params);
	}

	@Override
	public void hanler(JSONObject jsonObject) {
		super.hanler(jsonObject);
		// Each failed check returns early. A missing or empty liveList leaves liveModels
		// untouched, which is null on a fresh instance.
		if (StringUtils.isEmpty(jsonObject)) {
			return;
		}
		JSONObject data = jsonObject.optJSONObject("data");
		if (StringUtils.isEmpty(data)) {
			return;
		}
		mRichDiscoveryPageModel = new RichDiscoveryPageModel();
		mRichDiscoveryPageModel.pageIndex = data.optString("currentPage");
		// hasNextPage true maps to "0", and anything else maps to "1".
		mRichDiscoveryPageModel.isLastPage = data.optBoolean("hasNextPage") ? "0"
				: "1";
		JSONArray jsonArray = data.optJSONArray("liveList");
		if (StringUtils.isEmpty(jsonArray)) {
			return;
		}
		liveModels = new ArrayList<RichBaseFloorModel>();
		for (int i = 0; i < jsonArray.length(); i++) {
			RichBaseFloorModel richBaseFloorModel = RichModelFactory.create(
					jsonArray.optJSONObject(i), mContext);
			// Entries for which the factory returns null are dropped, so the list can be shorter
			// than liveList.
			if (richBaseFloorModel == null) {
				continue;
			}
			liveModels.add(richBaseFloorModel);
		}
	}

	public List<RichBaseFloorModel> getLiveModels() {
		return liveModels;
	}

	public RichDiscoveryPageModel getmRichDiscoveryPageModel() {
		return mRichDiscoveryPageModel;
	}

	@Override
	public String getGatewayUrl(Map<String, String> parameter) {
		return "/jcomment/faxian/live-list?";
	}

	@Override
	public String getMockUrl() {
		return "/dangdu/liveList";
	}
}
