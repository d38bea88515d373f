/*
 * Title block model: parseJson puts the main title into the inherited title and also reads the
 * subtitle and its colour, the image, icon and style strings, the component type and dd_src.
 * parseJson overwrites the null initial values with empty strings for absent keys, so these string
 * fields are non-null once it has run.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 *  标题组件的模型类
 */
public class TitleBlock extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String imgUrl = null;
	//副标题
	public String subTitle3 = null;
	//是否只显示图片
	public boolean onlyImg;
	//副标题字体颜色
	public String subTitleColor = null;
	//标题背景icon
	public String icon = null;
	// 背景图片样式
	public String iconFrontStyle;
	// 该标题对应的组件类型
	public String componentType;

	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16540, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		imgUrl = jo.optString("img_url");
		linkUrl = jo.optString("link_url");
		// Only is_only_img equal to "1" sets onlyImg. "true", 0 or a missing key all give false.
		onlyImg = "1".equals(jo.optString("is_only_img"));
		title = jo.optString("main_title");
		subTitle3 = jo.optString("sub_title");
		subTitleColor = jo.optString("sub_title_color");
		componentType = jo.optString("component_type");
		icon = jo.optString("icon");
		iconFrontStyle = jo.optString("icon_front_style");
		imageUrl = jo.optString("dd_src");
	}
}
