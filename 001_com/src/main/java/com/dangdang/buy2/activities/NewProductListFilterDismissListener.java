/*
 * Restores a quick-filter chip when its popup closes. It resets the chip background's margins and
 * picks the highlighted or normal colors, depending on whether a brand or attribute filter is now
 * active. It then flips the chip's selected state. The chip's ItemHolder is read from the view's
 * tag, so the view must carry one.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.dangdang.model.ScreenObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewProductListFilterDismissListener implements PopupWindow.OnDismissListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	final View view;

	final ScreenObject screenObject;

	NewProductListFilterDismissListener(NewProductListActivity activity, View view, ScreenObject screenObject) {
		this.activity = activity;
		this.view = view;
		this.screenObject = screenObject;
	}

	@Override
	public final void onDismiss() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5329, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		NewProductListActivity.ItemHolder filterViewHolder = (NewProductListActivity.ItemHolder) this.view.getTag();
		// 5 dp converted to pixels for the current density, for example 15 px at a density of 3.
		int margin = DensityUtils.dip2px(this.activity.mContext, 5.0f);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) filterViewHolder.filterBg.getLayoutParams();
		layoutParams.setMargins(margin, margin, margin, margin);
		filterViewHolder.filterBg.setLayoutParams(layoutParams);
		// The brand chip is recognised by its name, and equals is called on name, so name must not
		// be null. Other chips are highlighted when their id has an active attribute filter.
		if (this.screenObject.name.equals("品牌") && this.activity.hasBrandFilter()) {
			filterViewHolder.label.setTextColor(Color.parseColor("#e53e30"));
			filterViewHolder.filterBg.setBackgroundResource(R.drawable.shape_quick_item_selected);
		} else if (!TextUtils.isEmpty(this.screenObject.id) && this.activity.hasAttrFilter(this.screenObject.id)) {
			filterViewHolder.label.setTextColor(Color.parseColor("#e53e30"));
			filterViewHolder.filterBg.setBackgroundResource(R.drawable.shape_quick_item_selected);
		} else {
			filterViewHolder.label.setTextColor(Color.parseColor("#969696"));
			filterViewHolder.filterBg.setBackgroundResource(R.drawable.shape_filter_item_normal);
			// Only the normal style calls setArrowDrawable; the highlighted styles leave the
			// label's arrow as it is.
			this.activity.setArrowDrawable(filterViewHolder.label, true);
		}
		// This toggles rather than clears, so the result depends on the selected state the view
		// had before the popup closed.
		this.view.setSelected(this.view.isSelected() ? false : true);
	}
}
