/*
 * Runs when a quick-filter popup closes. It takes the ItemHolder tagged on the anchor view, resets
 * the item background's margins to 5dp and picks selected or normal colours depending on whether a
 * brand or attribute filter is active for this item. It then flips the anchor's selected state.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.model.ScreenObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Restores the filter item's margins, colours and selection state when its popup is dismissed.
 */
public final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {

    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;
    final View anchorView;
    final ScreenObject screenObject;

    FilterPopupDismissListener(NewProductListActivity activity, View anchorView, ScreenObject screenObject) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.screenObject = screenObject;
    }

    @Override
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The anchor must carry a NewProductListActivity.ItemHolder as its tag, or this cast
        // fails.
        NewProductListActivity.ItemHolder holder = (NewProductListActivity.ItemHolder) anchorView.getTag();
        // 5dp converted to pixels for the screen density, e.g. 10px at density 2.0.
        int dp5 = DimensionUtil.dipToPx(activity.mContext, 5.0f);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.filterBg.getLayoutParams();
        params.setMargins(dp5, dp5, dp5, dp5);
        holder.filterBg.setLayoutParams(params);

        // The brand item is matched by its name "品牌". Other items count as active when they have
        // an id that hasAttrFilter reports.
        if (screenObject.name.equals("品牌") && activity.hasBrandFilter()) {
            holder.label.setTextColor(Color.parseColor("#e53e30"));
            holder.filterBg.setBackgroundResource(R.drawable.shape_quick_item_selected);
        } else if (!TextUtils.isEmpty(screenObject.id) && activity.hasAttrFilter(screenObject.id)) {
            holder.label.setTextColor(Color.parseColor("#e53e30"));
            holder.filterBg.setBackgroundResource(R.drawable.shape_quick_item_selected);
        } else {
            holder.label.setTextColor(Color.parseColor("#969696"));
            holder.filterBg.setBackgroundResource(R.drawable.shape_filter_item_normal);
            // Only the inactive case calls setArrowDrawable on the label.
            activity.setArrowDrawable(holder.label, true);
        }
        // This toggles rather than clears, so each dismiss inverts whatever selected state the
        // anchor had.
        anchorView.setSelected(!anchorView.isSelected());
    }
}
