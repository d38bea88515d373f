/*
 * Minimal model that reads an id and a title from keys of the same names and stores the title in
 * the inherited title field. Absent keys give empty strings.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class IdTitle extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String id;
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16547, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		id = jo.optString("id");
		title = jo.optString("title");
	}
}
