/*
 * Toggles a quick-sort filter item between a selected and a normal style, and opens or closes the
 * matching popup in the product list activity. The view's selected flag is the only state: it is
 * flipped first, then every styling choice and the popup call read the new value. The item's
 * holder, stored as the view tag, supplies the background, label and screen object being toggled.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 筛选项点击监听：切换选中状态并更新样式
 */
@NBSInstrumented
public final class FilterItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    FilterItemClickListener(final NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 5390, new Class[]{ View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Flipping before reading means a first click on an unselected item takes the selected
        // branch, and a second click takes the normal branch.
        v.setSelected(!v.isSelected());
        // The tag must be an ItemHolder set when the item was bound. Any other tag throws
        // ClassCastException here.
        NewProductListActivity.ItemHolder holder = (NewProductListActivity.ItemHolder) v.getTag();
        // One value serves as every margin in both branches.
        int dp5 = DensityUtils.dipToPx(activity.mContext, 5f);
        if (v.isSelected()) {
            holder.filterBg.setBackgroundResource(R.drawable.layer_quick_sort_no_bottom_line);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.filterBg.getLayoutParams();
            // The selected state has no bottom margin. The normal branch restores it to the same
            // value, so two clicks give back the original layout.
            params.setMargins(dp5, dp5, dp5, 0);
            holder.filterBg.setLayoutParams(params);
            holder.label.setTextColor(Color.parseColor("#e53e30"));
            // In the selected state the arrow is changed only when the label has non-zero compound
            // drawable padding. The normal branch resets the arrow without that check.
            if (holder.label.getCompoundDrawablePadding() != 0) {
                activity.setArrowDrawable(holder.label, false);
            }
            // The popup call gets true plus this holder's screen object and view. The normal
            // branch passes false with the same arguments.
            activity.toggleQuickSortPopup(true, holder.screenObject, v);
        } else {
            holder.filterBg.setBackgroundResource(R.drawable.shape_filter_item_normal);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.filterBg.getLayoutParams();
            params.setMargins(dp5, dp5, dp5, dp5);
            holder.filterBg.setLayoutParams(params);
            holder.label.setTextColor(Color.parseColor("#969696"));
            activity.setArrowDrawable(holder.label, true);
            activity.toggleQuickSortPopup(false, holder.screenObject, v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
