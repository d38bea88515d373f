/*
 * Row of page-indicator dots. setCount rebuilds one ImageView per page, each with left and right
 * margins of dotMargin, then selects a page. selectPage paints the chosen index with the selected
 * background and every other dot with the unselected one, then records it. The backgrounds default
 * to BannerRes values and can be replaced through setBackgrounds. The margin is copied into each
 * dot's parameters when the dots are built, so setDotMargin must come before setCount to take
 * effect.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.core.res.BannerRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WidgetPilotLamp extends LinearLayout {

	public static ChangeQuickRedirect changeRedirect;

	private int pageCount = 0;

	private int selectedBackground = BannerRes.ResourceIds.selectedDot;

	private int unselectedBackground = BannerRes.ResourceIds.unselectedDot;

	private int currentIndex = 0;

	private int dotMargin;

	private Context context;

	public WidgetPilotLamp(Context context) {
		super(context);
		this.context = context;
		// The default spacing comes from resources; setDotMargin can replace it before the dots
		// are built.
		dotMargin = this.getResources().getDimensionPixelSize(BannerRes.Dimens.dotMargin);
	}

	public WidgetPilotLamp(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		dotMargin = this.getResources().getDimensionPixelSize(BannerRes.Dimens.dotMargin);
	}

	public final void setCount(int count) {
		if (PatchProxy.proxy(new Object[]{count}, this, changeRedirect, false, 22185, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The public entry always selects the first dot.
		setCount(count, 0);
	}

	/**
	 *
	 * @param count
	 *            总计数目（点数目）
	 * @param selectIndex
	 *            当前选中的索引
	 */

	private void setCount(int count, int selectIndex) {
		if (PatchProxy.proxy(new Object[]{count, selectIndex}, this, changeRedirect, false, 22184, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		pageCount = count;
		setOrientation(LinearLayout.HORIZONTAL);
		ViewGroup.MarginLayoutParams menuParam = new ViewGroup.MarginLayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		menuParam.leftMargin = dotMargin;
		menuParam.rightMargin = dotMargin;
		// Old dots are removed first, so repeated calls rebuild the row rather than appending to
		// it. With a count of 0 the row is empty and selectPage(0) fails its range check, leaving
		// currentIndex unchanged.
		removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			final View view = new ImageView(context);
			// Each dot gets its own copy of the margin parameters, so the shared menuParam is
			// never attached to a view.
			addView(view, new LinearLayout.LayoutParams(menuParam));
		}
		selectPage(selectIndex);
	}

	/**
	 *
	 * @param selectedBackg
	 *            选中状态的图片ID(id)
	 * @param unselectedBackg
	 *            未选中状态的
	 */
	public final void setBackgrounds(int selectedBackg, int unselectedBackg) {
		if (PatchProxy.proxy(new Object[]{selectedBackg, unselectedBackg}, this, changeRedirect, false, 22186, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Every existing dot is repainted with the unselected background, including the current
		// one; the selected look appears again only on the next selectPage call.
		this.unselectedBackground = unselectedBackg;
		this.selectedBackground = selectedBackg;
		final int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			this.getChildAt(i).setBackgroundResource(unselectedBackground);
		}
	}

	/**
	 * 选中指定的索引
	 *
	 * @param index
	 *            选中的索引
	 */
	public final void selectPage(int index) {
		if (PatchProxy.proxy(new Object[]{index}, this, changeRedirect, false, 22187, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Out-of-range indexes are ignored. For example, with pageCount 3, an index of 3 or -1
		// returns here and currentIndex keeps its old value.
		if (index < 0 || index >= pageCount) {
			return;
		}
		final int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			if (i == index) {
				this.getChildAt(i).setBackgroundResource(selectedBackground);
			} else {
				this.getChildAt(i).setBackgroundResource(unselectedBackground);
			}

		}
		currentIndex = index;
	}

	/**
	 * 设置每个点之间的间隔
	 */
	public final void setDotMargin(int marginSize) {
		// Only dots built by a later setCount use the new value; existing dots keep their margins.
		dotMargin = marginSize;
	}

	public final int getCurrentIndex() {
		return currentIndex;
	}

	public final int getCount() {
		return pageCount;
	}

}
