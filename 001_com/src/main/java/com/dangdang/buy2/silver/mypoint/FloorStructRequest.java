/*
 * Fetches the list of floors for the my-point page, along with its title and rule link, and turns
 * each floor entry into a model through ModelRedirect. setContext should be called before the
 * reply is handled, because that FloorContext is passed to every model created. The getters read
 * the results afterwards, and each stays null if its part of the reply is missing.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.ModelRedirect;
import com.dangdang.buy2.silver.view.FloorContext;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 电子银元账户根据页面支持命令的楼层列表请求
 */
public final class FloorStructRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Passed into ModelRedirect.getInstance for every floor. It is separate from the Android
	 * Context given to the constructor.
	 */
	private FloorContext context;

	public final void setContext(FloorContext context) {
		this.context = context;
	}

	private String pageTitle;
	private String ruleLink;
	private List<BaseModel> floors;

	public FloorStructRequest(Context context) {
		super(context);
	}

	@Override
	public final void request(Map<String, String> appendHeads) {
		if (PatchProxy.proxy(new Object[]{appendHeads}, this, changeQuickRedirect, false, 20167, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		appendHeads.put("a", "floor-struct");
		appendHeads.put("c", "my-point");
		super.request(appendHeads);
	}

	@Override
	public final void hanler(JSONObject responseJson) {
		if (PatchProxy.proxy(new Object[]{responseJson}, this, changeQuickRedirect, false, 20168, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		// super.hanler runs before any early return, so the base handling happens even for a null
		// reply.
		super.hanler(responseJson);
		if (CommonUtils.isNullJson(responseJson)) {
			return;
		}
		JSONObject data = responseJson.optJSONObject("data");
		if (CommonUtils.isNullJson(data)) {
			return;
		}
		JSONObject pageInfo = data.optJSONObject("pageInfo");
		// The title and rule link are read independently of pageStruct, so they are kept even when
		// the floor list is empty.
		if (!CommonUtils.isNullJson(pageInfo)) {
			pageTitle = pageInfo.optString("page_title");
			ruleLink = pageInfo.optString("ruleLink");
		}
		JSONArray pageStruct = data.optJSONArray("pageStruct");
		// A missing or empty pageStruct leaves floors null rather than an empty list.
		if (CommonUtils.isEmptyJsonArray(pageStruct)) {
			return;
		}
		floors = new ArrayList<>();
		for (int i = 0; i < pageStruct.length(); i++) {
			JSONObject item = pageStruct.optJSONObject(i);
			// Non-object entries are skipped, so floors may hold fewer models than pageStruct has
			// entries. For example, three entries with one null give two floors.
			if (!CommonUtils.isNullJson(item)) {
				floors.add(ModelRedirect.getInstance(context, item));
			}
		}
	}

	public final String getPageTitle() {
		return pageTitle;
	}

	public final String getRuleLink() {
		return ruleLink;
	}

	public final List<BaseModel> getFloors() {
		return floors;
	}
}
