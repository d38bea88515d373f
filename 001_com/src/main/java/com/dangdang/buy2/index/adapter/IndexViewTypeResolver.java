/*
 * Resolves which row layout each home floor uses. getItemViewType looks up the FloorNode's code in
 * typeCodeToId and returns -1 for an unknown code. getLayoutId uses its argument as a view-type
 * key into layoutIdByType and falls back to the error layout. Both maps are static and are filled
 * once when the class loads. Every type id from 0 to 23 has at least one code and one layout,
 * which matches the count of 24. Adding a floor style needs a new code entry, a layout entry and a
 * larger count.
 */
package com.dangdang.buy2.index.adapter;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

/**
 * 
 * 视图类型解析.
 */
public final class IndexViewTypeResolver implements IMulItemViewType {
	/**
	 * 视图类型代码映射表
	 */
	public final static ArrayMap<String, Integer> typeCodeToId = new ArrayMap<String, Integer>();
	/**
	 * 视图布局 ID 映射表
	 */
	public final static ArrayMap<Integer, Integer> layoutIdByType = new ArrayMap<Integer, Integer>();
	static {
		// BaseAdapter 的 ViewType 必须从 0 开始
		IndexViewTypeResolver.typeCodeToId.put("502", 0);
		// Codes do not map in order. 506 and 507 share type 4, 521 takes type 7, and 510 to 518
		// take 8 to 16.
		IndexViewTypeResolver.typeCodeToId.put("503", 1);
		IndexViewTypeResolver.typeCodeToId.put("504", 2);
		IndexViewTypeResolver.typeCodeToId.put("505", 3);
		IndexViewTypeResolver.typeCodeToId.put("506", 4);
		IndexViewTypeResolver.typeCodeToId.put("507", 4);
		IndexViewTypeResolver.typeCodeToId.put("508", 5);
		IndexViewTypeResolver.typeCodeToId.put("509", 6);
		IndexViewTypeResolver.typeCodeToId.put("510", 8);
		IndexViewTypeResolver.typeCodeToId.put("511", 9);
		IndexViewTypeResolver.typeCodeToId.put("512", 10);
		IndexViewTypeResolver.typeCodeToId.put("513", 11);
		IndexViewTypeResolver.typeCodeToId.put("514", 12);
		IndexViewTypeResolver.typeCodeToId.put("515", 13);
		IndexViewTypeResolver.typeCodeToId.put("516", 14);
		IndexViewTypeResolver.typeCodeToId.put("517", 15);
		IndexViewTypeResolver.typeCodeToId.put("518", 16);
		IndexViewTypeResolver.typeCodeToId.put("519", 17);
		IndexViewTypeResolver.typeCodeToId.put("521", 7);
		IndexViewTypeResolver.typeCodeToId.put("522", 19);
		IndexViewTypeResolver.typeCodeToId.put("519_", 18); // 哈啦啦
		IndexViewTypeResolver.typeCodeToId.put("535", 20); // 品牌墙
		IndexViewTypeResolver.typeCodeToId.put("544", 21); // 个性化推荐

		IndexViewTypeResolver.typeCodeToId.put("545", 22); // 透明占位层
		IndexViewTypeResolver.typeCodeToId.put("546", 23); // 拼团

		IndexViewTypeResolver.layoutIdByType.put(0, R.layout.index_view_style_line);
		IndexViewTypeResolver.layoutIdByType.put(1, R.layout.index_view_style_empty);
		IndexViewTypeResolver.layoutIdByType.put(2, R.layout.index_view_style_title);
		IndexViewTypeResolver.layoutIdByType.put(10, R.layout.index_view_style_banner1);
		IndexViewTypeResolver.layoutIdByType.put(11, R.layout.index_view_style_banner2);
		IndexViewTypeResolver.layoutIdByType.put(3, R.layout.index_view_textnavigation_1);
		IndexViewTypeResolver.layoutIdByType.put(4, R.layout.index_view_textnavigation_2);
		// Types 6 and 7 share one layout, as do types 8 and 9 below.
		IndexViewTypeResolver.layoutIdByType.put(6, R.layout.flashnewslayout);
		IndexViewTypeResolver.layoutIdByType.put(7, R.layout.flashnewslayout);
		IndexViewTypeResolver.layoutIdByType.put(16, R.layout.item_index_second_buy);
		IndexViewTypeResolver.layoutIdByType.put(19, R.layout.index_view_style_title_single);

		// 美图
		IndexViewTypeResolver.layoutIdByType.put(12, R.layout.index_view_grid_image2);
		IndexViewTypeResolver.layoutIdByType.put(13, R.layout.index_view_grid_image3);
		IndexViewTypeResolver.layoutIdByType.put(14, R.layout.index_view_grid_image4);
		IndexViewTypeResolver.layoutIdByType.put(15, R.layout.index_view_grid_image_one_tow);

		IndexViewTypeResolver.layoutIdByType.put(5, R.layout.index_view_icons);
		IndexViewTypeResolver.layoutIdByType.put(8, R.layout.index_view_style_gallary);
		IndexViewTypeResolver.layoutIdByType.put(9, R.layout.index_view_style_gallary);
		IndexViewTypeResolver.layoutIdByType.put(18, R.layout.index_view_hulala);
		IndexViewTypeResolver.layoutIdByType.put(17, R.layout.index_view_halalatitle);
		IndexViewTypeResolver.layoutIdByType.put(20, R.layout.index_view_brand_wall);
		IndexViewTypeResolver.layoutIdByType.put(21, R.layout.index_view_personalized_recommend);

		IndexViewTypeResolver.layoutIdByType.put(22, R.layout.index_view_transparent); // 透明占位层
		IndexViewTypeResolver.layoutIdByType.put(23, R.layout.item_index_collage); // 拼团
	}

	/**
	 * 类型总数
	 */
	private final int viewTypeCount = 24;

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final int getItemViewType(int position, Object object) {
		// The cast runs before the patch check, so a non-FloorNode item throws ClassCastException.
		FloorNode node = (FloorNode) object;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position, node}, this, changeRedirect, false, 13208, new Class[]{int.class, FloorNode.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		String code = node.code;
		Integer id = IndexViewTypeResolver.typeCodeToId.get(code);
		// An unknown code gives -1, which has no layout entry, so getLayoutId(-1) returns the
		// error layout.
		return null == id ? -1 : id;
	}

	@Override
	public final int getLayoutId(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 13209, new Class[]{int.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		Integer layoutId = IndexViewTypeResolver.layoutIdByType.get(position);
		// Any key with no entry, such as -1 or 24, gets the error layout.
		return null == layoutId ? R.layout.index_view_style_error : layoutId;
	}

	@Override
	public final int getViewTypeCount() {
		// Must stay above the highest type id. 24 covers ids 0 to 23.
		return viewTypeCount;
	}
}
