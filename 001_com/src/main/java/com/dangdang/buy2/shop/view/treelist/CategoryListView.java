/*
 * A ListView whose measured height never exceeds the combined height of its rows. It uses a fixed
 * 40 dp row height, converted to pixels in each constructor.
 */
package com.dangdang.buy2.shop.view.treelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryListView extends ListView {
    /**
     * Starts in dp; each constructor overwrites it once with the pixel value.
     */
    private int itemHeight = 40;

    public CategoryListView(Context paramContext) {
        super(paramContext);
        itemHeight = DensityUtils.dip2px(paramContext, this.itemHeight);
    }

    public CategoryListView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        itemHeight = DensityUtils.dip2px(paramContext, this.itemHeight);
    }

    public CategoryListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        itemHeight = DensityUtils.dip2px(paramContext, this.itemHeight);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 23566,
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cap is the smaller of the offered height and the row count times the row height,
        // passed on as AT_MOST. For example, 5 rows of 120 px (3x density) under a 1000 px offer
        // give 600 px. An adapter must be set before measuring.
        int size = Math.min(MeasureSpec.getSize(heightMeasureSpec), this.itemHeight * getAdapter().getCount());
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST));
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
