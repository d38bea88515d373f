/*
 * Loads one page of live broadcasts from the "live_list" action. request merges the caller's
 * parameters into the map before the superclass handles it. hanler builds a page model and a list
 * of LiveInfo from the reply, and the two getters expose them. The gateway path is fixed whatever
 * the parameters.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.business.discovery2.LiveInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetLiveContentOperate extends ApiRequest2 {
	private RichDiscoveryPageModel mRichDiscoveryPageModel;
	private Map<String, String> paramMap;
	private List<LiveInfo> liveModels;

	public RichGetLiveContentOperate(Context context,
									 Map<String, String> paramMap) {
		super(context);
		this.paramMap = paramMap;
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("a", "live_list");
		params.put("c", "faxian");
		// These keys are put in after the fixed keys, so an "a" or "c" in paramMap replaces them.
		params.putAll(paramMap);
		super.request(params);
	}

	@Override
	public void hanler(JSONObject jsonObject) {
		super.hanler(jsonObject);
		// Returns early when StringUtils.isEmpty rejects the response, its data or its liveList.
		// If the return happens before a field is built, that field keeps its earlier value, which
		// is null on a fresh instance.
		if (StringUtils.isEmpty(jsonObject)) {
			return;
		}
		JSONObject data = jsonObject.optJSONObject("data");
		if (StringUtils.isEmpty(data)) {
			return;
		}
		mRichDiscoveryPageModel = new RichDiscoveryPageModel();
		mRichDiscoveryPageModel.pageIndex = data.optString("currentPage");
		// Inverts the flag: hasNextPage true gives "0", and false or missing gives "1".
		mRichDiscoveryPageModel.isLastPage = data.optBoolean("hasNextPage") ? "0"
				: "1";
		JSONArray jsonArray = data.optJSONArray("liveList");
		if (StringUtils.isEmpty(jsonArray)) {
			return;
		}
		liveModels = new ArrayList<LiveInfo>();
		for (int i = 0; i < jsonArray.length(); i++) {
			LiveInfo liveInfo = new LiveInfo(-9993);
			liveInfo.fillFromJson(jsonArray.optJSONObject(i));
			liveInfo.pageId = 2106;
			liveModels.add(liveInfo);
		}
	}

	public List<LiveInfo> getLiveModels() {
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
