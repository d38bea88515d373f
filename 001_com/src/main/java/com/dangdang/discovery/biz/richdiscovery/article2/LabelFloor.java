/*
 * Parses a label floor. fromJson turns each labelList entry into a LabelItem carrying labelId and
 * labelName, in array order. parser casts its argument to JSONObject and delegates to fromJson.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.model.detail.LabelItem;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LabelFloor extends FloorBase implements ResultParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public List<LabelItem> labels;
	/**
	 * labelViews is not filled by this class; it only holds TextView instances that other code
	 * assigns.
	 */
	public List<TextView> labelViews;

	@Override
	public void parser(Object obj) {
		fromJson((JSONObject) obj);
	}

	public final void fromJson(JSONObject jSONObject) {
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27971, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			JSONArray optJSONArray = jSONObject.optJSONArray("labelList");
			// labels stays null for a missing or empty array, so readers must check it.
			if (!CommonUtils.isEmptyJsonArray(optJSONArray)) {
				this.labels = new ArrayList();
				for (int i = 0; i < optJSONArray.length(); i++) {
					LabelItem labelItem = new LabelItem();
					JSONObject optJSONObject = optJSONArray.optJSONObject(i);
					labelItem.labelId = optJSONObject.optString("labelId");
					labelItem.labelName = optJSONObject.optString("labelName");
					this.labels.add(labelItem);
				}
			}
		}
	}
}
