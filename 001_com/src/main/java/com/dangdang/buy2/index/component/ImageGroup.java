/*
 * Data holder for a four-cell image grid: parseJson reads nothing, so entries and the title, link
 * and icon strings stay null unless they are assigned outside it. Each ImageEntry pairs an image,
 * a link and a title.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;

import java.util.List;

import org.json.JSONObject;

/**
 * 四宫格
 */
public final class ImageGroup extends FloorItem {

	// 宫格中的各项
	public List<ImageEntry> entries;
	public String title4;
	public String subTitle5;
	// 副标题链接Url
	public String subTitleLink;
	// 主题图片Url
	public String icon;

	@Override
	public final void parseJson(JSONObject jo) {
	}

	public static final class ImageEntry {
		// 图片Url
		public String imageUrl;
		public String linkUrl;
		public String title;
	}
}
