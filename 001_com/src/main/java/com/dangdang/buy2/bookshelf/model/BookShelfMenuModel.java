/*
 * Holds one header menu entry, a label and a jump URL, filled from a JSON object; optString leaves
 * a field as an empty string when its key is missing, which MenuPopupWindow checks before making
 * an entry clickable.
 */
package com.dangdang.buy2.bookshelf.model;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BookShelfMenuModel implements ResultParser<JSONObject> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String menuName;//菜单名称
	public String menuUrl;//目标url

	@Override
	public void parser(JSONObject object) {
		if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 7088, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		menuName = object.optString("menu_name");
		menuUrl = object.optString("menu_jump_url");
	}
}
