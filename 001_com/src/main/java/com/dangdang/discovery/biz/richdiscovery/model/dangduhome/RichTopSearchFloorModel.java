/*
 * Fills the home page's top search floor from its JSON. Five text fields and the hot flag come
 * straight from keys, and two arrays become a list of URL strings and a list of
 * RichDiscoveryBookModel entries. parser is the single entry point, and it does its own work only
 * when no redirect registered in changeQuickRedirect handles the call.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p/>
 * 主页
 * <p/>
 * 顶部搜索楼层model
 */
public class RichTopSearchFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {

	public static ChangeQuickRedirect changeQuickRedirect;

	public boolean isHaveHot;

	public String searchHeadImage;

	public String searchTitle;

	public String searchPublishTime;

	public String searchContent;

	public List<String> searchBookUrl;

	public String hotIconUrl;

	public List<RichDiscoveryBookModel> searchBook;

	public RichTopSearchFloorModel() {
	}

	@Override
	public void parser(JSONObject obj) {
		if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32627, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		// Absent text keys default to empty strings and isHaveHot defaults to false.
		searchHeadImage = obj.optString("searchHeadImage", "");
		searchTitle = obj.optString("searchTitle", "");
		searchPublishTime = obj.optString("searchPublishTime", "");
		searchContent = obj.optString("searchContent", "");
		hotIconUrl = obj.optString("hotIconUrl", "");
		isHaveHot = obj.optBoolean("isHaveHot", false);

		JSONArray jFTArray = obj.optJSONArray("searchBookUrl");
		// Each list is built anew only when StringUtils.isEmpty rejects its array; otherwise the
		// field keeps its previous value, which is null on a new model.
		if (!StringUtils.isEmpty(jFTArray)) {
			int len = jFTArray.length();
			searchBookUrl = new ArrayList<String>();
			for (int i = 0; i < len; i++) {
				String json = jFTArray.optString(i);
				searchBookUrl.add(json);
			}
		}

		JSONArray jFTArray2 = obj.optJSONArray("searchBook");
		if (!StringUtils.isEmpty(jFTArray2)) {
			int len = jFTArray2.length();
			searchBook = new ArrayList<RichDiscoveryBookModel>();
			for (int i = 0; i < len; i++) {
				RichDiscoveryBookModel first = null;
				JSONObject job = jFTArray2.optJSONObject(i);
				first = new RichDiscoveryBookModel();
				// Book fields use optString without a fallback, unlike the floor fields above, and
				// org.json gives an empty string for an absent key.
				first.setBookName(job.optString("bookName"));
				first.setBookProductId(job.optString("bookProductId"));
				first.setBookCoverPage(job.optString("bookCoverPage"));
				searchBook.add(first);
			}
		}
	}

}
