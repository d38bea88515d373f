/*
 * Reads a hot-discussion floor: a more link and a ranked list of topics, each turned into a
 * RankModel with title, discussion count, two links, an image and a tag.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichHotDiscussFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String moreJumpUrl; // 跳转的更多url
	public List<RankModel> rankList;

	@Override
	public void parser(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this,
				changeQuickRedirect, false, 32623,
				new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// A null jo is tolerated here and leaves both fields unchanged.
		if (jo != null) {
			moreJumpUrl = jo.optString("moreJumpUrl");
			JSONArray ja = jo.optJSONArray("rankList");
			// rankList is built only for a non-empty array and keeps the server's order, so index
			// 0 is the first ranked topic.
			if (ja != null && ja.length() > 0) {
				rankList = new ArrayList<RichHotDiscussFloorModel.RankModel>();
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jos = ja.optJSONObject(i);
					RankModel model = new RankModel();
					model.title = jos.optString("title");
					model.discussCount = jos.optString("discussCount");
					model.jumpUrl = jos.optString("jumpUrl");
					model.linkUrl = jos.optString("linkUrl");
					model.topicImageUrl = jos.optString("topicImageUrl");
					model.tagInfo = jos.optString("tagInfo");
					rankList.add(model);
				}
			}
		}
	}

	/**
	 * discussCount stays a string, exactly as sent.
	 */
	public static class RankModel {
		public String title;
		public String discussCount;
		public String jumpUrl;
		public String linkUrl;
		public String topicImageUrl;
		public String tagInfo;
	}
}
