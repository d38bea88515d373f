/*
 * Item used only by the UI: its parseJson reads nothing, so selected, icon, the titles and the
 * extra link are never filled from JSON and keep their defaults until assigned.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;

import org.json.JSONObject;

/**
 * UI 上面辅助显示用的item
 */
public final class SimpleItem extends FloorItem {
	// 指定UI菜单选中的item，根据实际的情况扩展字段
	public boolean selected = false;
	public String icon;
	public String title3;
	// 不从 Json 中解析字段
	@Override
	public final void parseJson(JSONObject jo) {
	}
	public String subtitle;
	public String linkUrl2;
}
