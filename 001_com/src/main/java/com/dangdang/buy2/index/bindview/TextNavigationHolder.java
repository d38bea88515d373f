/*
 * Binds a text navigation floor of up to ten fixed slots. The constructor looks up each slot's
 * name, badge and container views and wraps them in one NavItemBinder per slot, keyed 0 to 9. Only
 * slot 0 also gets the vertical divider view. On bind, the floor's items are handed to the
 * matching slots in order, and the divider line and second row are made visible.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.BadgeItem;
import com.dangdang.buy2.index.view.NavItemBinder;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文字集合
 */
public final class TextNavigationHolder extends BaseItemBinder {
	public static ChangeQuickRedirect redirectTarget;
	/**
	 * Maps slot index 0–9 to its binder. Every index is filled in the constructor, so get(i) for i
	 * below 10 is never null.
	 */
	private final SparseArray<NavItemBinder> navItems = new SparseArray();
	private final View lineView;
	private final View secondView;

	/**
	 * The layout must define all ten name, badge and container ids plus the line, second-row and
	 * divider views.
	 */
	public TextNavigationHolder(Context context, View rootView) {
		super(context);
		lineView = rootView.findViewById(R.id.textnavigation_line);
		secondView = rootView.findViewById(R.id.textnavigation_secondview);
		TextView name1 = (TextView) rootView.findViewById(R.id.textnavigation_0);
		View badge1 = rootView.findViewById(R.id.textnavigation_hot_0);
		View layout1 = rootView.findViewById(R.id.textnavigation_layout_0);
		View verticalLine = rootView.findViewById(R.id.textnavigation_vertialline_0);

		TextView name2 = (TextView) rootView.findViewById(R.id.textnavigation_1);
		View badge2 = rootView.findViewById(R.id.textnavigation_hot_1);
		View layout2 = rootView.findViewById(R.id.textnavigation_layout_1);

		TextView name3 = (TextView) rootView.findViewById(R.id.textnavigation_2);
		View badge3 = rootView.findViewById(R.id.textnavigation_hot_2);
		View layout3 = rootView.findViewById(R.id.textnavigation_layout_2);

		TextView name4 = (TextView) rootView.findViewById(R.id.textnavigation_3);
		View badge4 = rootView.findViewById(R.id.textnavigation_hot_3);
		View layout4 = rootView.findViewById(R.id.textnavigation_layout_3);

		TextView name5 = (TextView) rootView.findViewById(R.id.textnavigation_4);
		View badge5 = rootView.findViewById(R.id.textnavigation_hot_4);
		View layout5 = rootView.findViewById(R.id.textnavigation_layout_4);

		TextView name6 = (TextView) rootView.findViewById(R.id.textnavigation_5);
		View badge6 = rootView.findViewById(R.id.textnavigation_hot_5);
		View layout6 = rootView.findViewById(R.id.textnavigation_layout_5);

		TextView name7 = (TextView) rootView.findViewById(R.id.textnavigation_6);
		View badge7 = rootView.findViewById(R.id.textnavigation_hot_6);
		View layout7 = rootView.findViewById(R.id.textnavigation_layout_6);

		TextView name8 = (TextView) rootView.findViewById(R.id.textnavigation_7);
		View badge8 = rootView.findViewById(R.id.textnavigation_hot_7);
		View layout8 = rootView.findViewById(R.id.textnavigation_layout_7);

		TextView name9 = (TextView) rootView.findViewById(R.id.textnavigation_8);
		View badge9 = rootView.findViewById(R.id.textnavigation_hot_8);
		View layout9 = rootView.findViewById(R.id.textnavigation_layout_8);

		TextView name10 = (TextView) rootView.findViewById(R.id.textnavigation_9);
		View badge10 = rootView.findViewById(R.id.textnavigation_hot_9);
		View layout10 = rootView.findViewById(R.id.textnavigation_layout_9);


		navItems.put(0, new NavItemBinder(context, name1, badge1, layout1, verticalLine));
		navItems.put(1, new NavItemBinder(context, name2, badge2, layout2, null));
		navItems.put(2, new NavItemBinder(context, name3, badge3, layout3, null));
		navItems.put(3, new NavItemBinder(context, name4, badge4, layout4, null));
		navItems.put(4, new NavItemBinder(context, name5, badge5, layout5, null));
		navItems.put(5, new NavItemBinder(context, name6, badge6, layout6, null));
		navItems.put(6, new NavItemBinder(context, name7, badge7, layout7, null));
		navItems.put(7, new NavItemBinder(context, name8, badge8, layout8, null));
		navItems.put(8, new NavItemBinder(context, name9, badge9, layout9, null));
		navItems.put(9, new NavItemBinder(context, name10, badge10, layout10, null));

		// Shown here and again on every bind, so both stay visible after any bind.
		ViewUtils.show(lineView);
		ViewUtils.show(secondView);
	}

	@Override
	public void bindItem(@NonNull FloorModule item) {
        // If the patch hook handles the call, the slots keep their previous content.
        if (PatchProxy.proxy(new Object[]{item}, this, redirectTarget, false, 16267, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.show(lineView);
		ViewUtils.show(secondView);
		// 楼层元素最多只支持10个
		for (int i = 0, j = Math.min(10, ListUtils.size(item.items)); i < j; i++) {        // 楼层元素一定要匹配文字集合主体
			FloorItem floorItem = item.items.get(i);
			// Items that are not BadgeItems are skipped, and their slot keeps its previous
			// binding.
			if (floorItem instanceof BadgeItem) {
				navItems.get(i).bind((BadgeItem) floorItem);
			}
		}
	}
}
