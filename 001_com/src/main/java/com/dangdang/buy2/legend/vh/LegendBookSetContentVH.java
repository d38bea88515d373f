/*
 * Draws a section's products as one card. The item view is itself a RecyclerView filled by
 * LegendBookSetProductAdapter, with a BookSetProductDivider between items. One lazily created
 * GradientDrawable is set as the list background in the constructor and reshaped on each bind. The
 * rounding of its top corners and the top padding depend on section.visible, while the bottom
 * stays rounded and padded. getSpacing reports a fixed 9dp spacing through SpacingProvider.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.SpacingProvider;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.legend.adapter.LegendBookSetProductAdapter;
import com.dangdang.buy2.legend.bean.Section;
import com.dangdang.buy2.legend.helper.BookSetProductDivider;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 套装书独立的 content section, 效果是一张卡片
 */
public class LegendBookSetContentVH extends DDCommonVH implements SpacingProvider
{
    public static ChangeQuickRedirect patchRedirect;

    /**
     * A 12dp corner radius and 18dp vertical padding, converted to pixels once.
     */
    private final int paddingMedium, paddingLarge;
    private final int spacing;

    private final RecyclerView recyclerView;
    private final LegendBookSetProductAdapter productAdapter;
    private GradientDrawable backgroundDrawable;

    @Override
    public void onBind(final int listPosition, Object data)
    {
        if (PatchProxy.proxy(new Object[]{listPosition, (Section) data}, this, patchRedirect, false, 17411, new Class[]{Integer.TYPE, Section.class}, Void.TYPE).isSupported)
        {
            return;
        }

        final Section section = (Section) data;
        // Unless a registered patch handles these two arguments, the shared background gets its
        // corner radii and fill color here.
        if (!PatchProxy.proxy(new Object[]{section.visible ? 0 : paddingMedium, Color.parseColor("#FFF8EC")}, this, patchRedirect, false, 17413, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
        {
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. With visible true the first four are 0, which gives square top corners
            // and 12dp bottom corners; with visible false all eight are 12dp.
            getBackground().setCornerRadii(new float[]{section.visible ? 0 : paddingMedium, section.visible ? 0 : paddingMedium, section.visible ?
                    0 : paddingMedium, section.visible ? 0 : paddingMedium, paddingMedium, paddingMedium, paddingMedium, paddingMedium});
            getBackground().setColor(Color.parseColor("#FFF8EC"));
        }
        // Top padding is 0 when visible and 18dp otherwise; bottom padding is always 18dp.
        recyclerView.setPadding(0, section.visible ? 0 : paddingLarge, 0, paddingLarge);
        // Each bind replaces the adapter's items with the section's items.
        productAdapter.replaceItems(section.items);
    }

    public LegendBookSetContentVH(Context context, View itemView)
    {
        super(context, itemView);

        paddingLarge = DensityUtils.dpToPx(context, 18);
        paddingMedium = DensityUtils.dpToPx(context, 12);
        spacing = DensityUtils.dpToPx(context, 9);

        // The layout's root view must be a RecyclerView, or this cast fails.
        recyclerView = (RecyclerView) itemView;
        productAdapter = new LegendBookSetProductAdapter(context);

        // getBackground returns this same instance later, so the changes made in onBind show
        // directly on this list's background.
        recyclerView.setBackground(getBackground());
        recyclerView.addItemDecoration(new BookSetProductDivider(context));
        recyclerView.setAdapter(productAdapter);
    }

    private GradientDrawable getBackground()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 17412, new Class[]{}, GradientDrawable.class);
        if (result.isSupported)
        {
            return (GradientDrawable) result.result;
        }
        // Created on first use and reused afterwards; the fill color is set here as well as in
        // onBind.
        if (backgroundDrawable == null)
        {
            backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setColor(Color.parseColor("#FFF8EC"));
        }
        return backgroundDrawable;
    }

    @Override
    public final int getSpacing()
    {
        return spacing;
    }
}
