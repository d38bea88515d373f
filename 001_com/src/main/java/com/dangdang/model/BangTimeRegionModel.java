/*
 * Parses a ranking time-region response. It reads the top-level name, then appends one
 * BangTabCategory for each entry of "list". A Robust patch may take over parsing.
 */
package com.dangdang.model;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BangTimeRegionModel implements ResponseParser<JSONObject>, Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	public ArrayList<BangTabCategory> bangTabCategoryList = new ArrayList<BangTabCategory>();
	public String name;

	@Override
	public void parser(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 36615, new Class[] { JSONObject.class }, void.class).isSupported) {
			return;
		}
		// optString returns "" for a missing key, so name is never null after a parse.
		name = json.optString("name");
		JSONArray jsonArray = json.optJSONArray("list");
		// Without a "list" array, the method returns and leaves bangTabCategoryList unchanged.
		if (jsonArray == null) {
			return;
		}

		// Each call appends without clearing, so parsing twice duplicates entries. Each item's
		// "name" goes into path and its "value" into name; for example, {"name":"a","value":"b"}
		// gives path "a" and name "b".
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsObj = jsonArray.optJSONObject(i);
			BangTabCategory timeRegionModel = new BangTabCategory();
			timeRegionModel.path = jsObj.optString("name");
			timeRegionModel.name = jsObj.optString("value");
			bangTabCategoryList.add(timeRegionModel);
		}
	}
}
