/*
 * Parses one page of discovery results: paging values, header image and titles, a label-selection
 * flag, a server string and an optional list of not-interested reasons. prase fills the fields and
 * returns this, so a caller can write new RichDiscoveryPageModel().prase(jo).
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichDiscoveryPageModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String pageIndex; // 页码
	public String pageSize; // 页大小
	public String isLastPage; // 是否是最后一页
	public String headImageUrl; // 首页主图片
	public String headTitle; // 标题
	public String headSubTitle; // 副标题
	public boolean isNeedSelectLabel; // 是否需要先显示选择标签页
	public String articleSource; // 服务端串
	public List<RichNoLikeReason> richNoLikeReasons; // 不感兴趣原因列表，无数据时为null

	public RichDiscoveryPageModel prase(JSONObject jo) {
		// Unlike the void parsers, the patch path returns its own result object, and that object
		// is handed back instead of this.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { jo }, this,
				changeQuickRedirect, false, 32621,
				new Class[] { JSONObject.class }, RichDiscoveryPageModel.class);
		if (result.isSupported) {
			return (RichDiscoveryPageModel) result.result;
		}
		// When StringUtils.isEmpty judges jo empty, every field keeps its prior value and the
		// unchanged instance is returned.
		if (!StringUtils.isEmpty(jo)) {
			// Paging values stay strings; isLastPage, for example, is kept as text rather than
			// converted to a boolean.
			pageIndex = jo.optString("pageIndex", "");
			pageSize = jo.optString("pageSize", "");
			isLastPage = jo.optString("isLastPage", "");
			headImageUrl = jo.optString("headImageUrl", "");
			headTitle = jo.optString("headTitle", "");
			headSubTitle = jo.optString("headSubTitle", "");
			isNeedSelectLabel = jo.optBoolean("isNeedSelectLabel", false);
			articleSource = jo.optString("articleSource");
			JSONArray ja = jo.optJSONArray("noLikeList");
			if (!StringUtils.isEmpty(ja)) {
				richNoLikeReasons = new ArrayList<RichNoLikeReason>();
				for (int i = 0; i < ja.length(); i++) {
					JSONObject returnJson = ja.optJSONObject(i);
					RichNoLikeReason returnReason = new RichNoLikeReason();
					returnReason.iconUrl = returnJson.optString("iconUrl");
					returnReason.id = returnJson.optString("id");
					returnReason.title = returnJson.optString("title");
					// Marks only the final entry: with three reasons, indexes 0 and 1 get false
					// and index 2 gets true.
					returnReason.isLast = i == ja.length() - 1;
					richNoLikeReasons.add(returnReason);
				}
			}
		}
		return this;
	}

}
