/*
 * Builds one TextView per ScreenObject inside a horizontal LinearLayout that scrolls sideways.
 * Each tag is styled as selected or not, by checking activity.selectFilter at the time setData
 * runs. One click listener is shared by every tag, and each view keeps its ScreenObject as its
 * tag.
 */
package com.dangdang.buy2.productlist.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.activities.NewProductListActivity;
import com.dangdang.buy2.activities.ShopScreenTabClickListener;
import com.dangdang.buy2.productlist.helper.FilterItemStyler;
import com.dangdang.buy2.productlist.helper.SelectFilterUtils;
import com.dangdang.model.ScreenObject;
import com.dangdang.utils.DensityUtils;

import java.util.List;

/**
 * One scrollable row of quick filter tags above the product list. Each tag carries its
 * ScreenObject and toggles that filter through ShopScreenTabClickListener.
 */
public class QuickFilterWidget extends HorizontalScrollView {
    private final NewProductListActivity activity;
    private final LinearLayout tagLayout;

    /**
     * The context must be the NewProductListActivity whose filters the tags change.
     */
    public QuickFilterWidget(Context context) {
        super(context);
        // Throws ClassCastException when the widget is created from any other context.
        activity = (NewProductListActivity) context;
        setHorizontalScrollBarEnabled(false);
        tagLayout = new LinearLayout(context);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 5dp is converted to pixels for the screen density and used as the padding on all four
        // sides of the row.
        int padding = DensityUtils.dip2px(context, 5.0f);
        tagLayout.setPadding(padding, padding, padding, padding);
        addView(tagLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<ScreenObject> list) {
        // Old tags are removed first, so each call replaces the row instead of adding to it. A
        // null list leaves the row empty.
        tagLayout.removeAllViews();
        if (list == null) {
            return;
        }
        int margin = DensityUtils.dip2px(getContext(), 5.0f);
        // A single listener serves every tag. The views differ only by the ScreenObject stored in
        // their tag below.
        ShopScreenTabClickListener listener = new ShopScreenTabClickListener(activity);
        for (ScreenObject object : list) {
            TextView tagView = new TextView(getContext());
            tagView.setText(object.name);
            // The horizontal padding is twice the vertical padding. With a 5dp margin that gives
            // 10dp on the left and right and 5dp on the top and bottom.
            tagView.setPadding(margin * 2, margin, margin * 2, margin);
            FilterItemStyler.applySelectedStyle(tagView, SelectFilterUtils.isFilterSelected(activity.selectFilter, object.id));
            tagView.setTag(object);
            tagView.setOnClickListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tag gets 5dp on each side, so neighbouring tags sit 10dp apart.
            params.setMargins(margin, 0, margin, 0);
            tagLayout.addView(tagView, params);
        }
    }
}
