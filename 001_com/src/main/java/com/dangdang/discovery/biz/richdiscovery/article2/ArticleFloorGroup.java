/*
 * Builds a nested group of floors from JSON. fromJson records the article type, then hands each
 * object in feedFloorList to FloorFactory along with the group's own floorName and the context, so
 * every child floor is created under the group's name.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.adapter2.FloorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleFloorGroup extends FloorBase {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String articleType;
	public boolean collapsed;
	public List<FloorBase> floors;
	public boolean showTitle = false;

	public final void fromJson(JSONObject jSONObject, Context context) {
		if (!PatchProxy.proxy(new Object[]{jSONObject, context}, this, changeQuickRedirect, false, 27974, new Class[]{JSONObject.class, Context.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			this.articleType = jSONObject.optString("articalType");
			JSONArray optJSONArray = jSONObject.optJSONArray("feedFloorList");
			if (!CommonUtils.isEmptyJsonArray(optJSONArray)) {
				// floors stays null when the array is missing or empty, so readers must check for
				// null. A non-empty array replaces any earlier list.
				this.floors = new ArrayList();
				for (int i = 0; i < optJSONArray.length(); i++) {
					this.floors.add(FloorFactory.createFloor(optJSONArray.optJSONObject(i), this.floorName, context));
				}
			}
		}
	}

	@Override
	public final void setHidden(boolean collapsed) {
		this.collapsed = collapsed;
	}
}
