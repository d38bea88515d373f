/*
 * Describes one tab of a list header: parseJson reads the name, category, path, time region,
 * guess-you-like link, child flag and price, and works out showSubTab. pageSize, sortIndex,
 * hidden, selected, items, tabLabel and tabIcon are not read from JSON and keep their defaults,
 * such as a pageSize of 10.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

/**
 * 列表头部的Tab信息
 */
public class TabInfo extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;

	// 标签页显示的名字
	public String tabName;

	// Tab点击后调用的接口需要传递的参数，"cainixihuan" 代表“猜你喜欢”
	public String tabCate;

	// 点击后产品列表的源
	public String catePath;

	public int pageSize = 10;

	public int sortIndex;

	// 指定 Tab 是否隐藏
	public boolean hidden = false;

	// 指定 Tab 是否为选中状态，UI需要
	public boolean selected = false;

	// 标签页下的商品列表
	public List<ProductItem4> items;

	// 显示效果如：限时抢购
	public String tabLabel;

	// 显示秒杀时，开始倒计时的时刻
	public String timeRegion;

	public String tabIcon;

	public boolean showSubTab;

	// “猜你喜欢” 超链接
	public String cainixihuanLink;

	public int children;

	public String price;

	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16565, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		tabName = jo.optString("tab_name");
		tabCate = jo.optString("tab_cate");
		catePath = jo.optString("cate_path");
		timeRegion = jo.optString("time_region");
		// “猜你喜欢”标签页不显示子Tab
		showSubTab = !"cainixihuan".equals(tabCate) && "1".equals(jo.optString("show_subtab"));
		cainixihuanLink = jo.optString("cainixihuan_link");
		// ischildren falls back to 0 when it is missing or not numeric.
		children = jo.optInt("ischildren", 0);
		price = jo.optString("price");
	}
}
