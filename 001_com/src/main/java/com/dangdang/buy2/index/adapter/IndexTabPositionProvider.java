/*
 * Reports the content bounds of one tab, which the CommonPagerTitleView uses to place the
 * indicator. Left and right are x offsets. Each is the sum of the widths of all earlier tab
 * layouts in adapter.tabViews, plus the left of the image or the text view inside this tab. Top
 * and bottom always come from the text view. The image case uses the same test as IndexTabAdapter:
 * imageUrl is non-empty and not "-1".
 */
package com.dangdang.buy2.index.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.index.model.TabInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 位置提供器,负责提供位置(视图坐标)
 * 
 */
public final class IndexTabPositionProvider implements CommonPagerTitleView.ContentPositionDataProvider {

	/**
	 * The tab's background ImageView, which is measured when the tab is in image mode.
	 */
	final ImageView iconView;
	/**
	 * 文字
	 */
	final TextView titleView;
	final int position;
	final IndexTabAdapter adapter;
	/**
	 * 子项
	 */
	final TabInfo tabItem;

	IndexTabPositionProvider(IndexTabAdapter adapter, int position, TabInfo tabItem, ImageView iconView,
			TextView titleView) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.tabItem = tabItem;
		this.iconView = iconView;
		this.titleView = titleView;
	}

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final int getContentLeft() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13220, new Class[0],
				Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Earlier tabs 80 and 90 px wide at position 2 give 170. A text left of 12 then returns
		// 182.
		int width = 0;// 左边x坐标,前面所有项的宽度
		// 获得前面的宽度
		for (int i = 0; i < position; ++i) {
			// Each earlier slot must already hold a laid-out view, or the width sum fails or
			// counts zero.
			View view = adapter.tabViews[i];
			width += view.getWidth();
		}
		// 前面(或0)+图片或文字的left
		if (!TextUtils.isEmpty(tabItem.imageUrl) && !"-1".equals(tabItem.imageUrl)) {
			return width + iconView.getLeft();
		} else {
			return width + titleView.getLeft();
		}
	}

	@Override
	public final int getContentTop() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13221, new Class[0],
				Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// The text view's top is used even in image mode.
		return titleView.getTop();
	}

	@Override
	public final int getContentRight() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13222, new Class[0],
				Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// 右边X坐标
		int width = 0;
		// 获得前面的宽度
		for (int i = 0; i < position; ++i) {
			View view = adapter.tabViews[i];
			width += view.getWidth();
		}
		// 图片模式取图片的left,文字模式取前面(或0)+文字的left+文字宽度
		if (!TextUtils.isEmpty(tabItem.imageUrl) && !"-1".equals(tabItem.imageUrl)) {
			return width + iconView.getLeft();
		} else {
			// With 170 before, text left 12 and text width 40, this returns 222.
			return width + titleView.getLeft() + titleView.getWidth();
		}
	}

	@Override
	public final int getContentBottom() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13223, new Class[0],
				Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		return titleView.getBottom();
	}
}
