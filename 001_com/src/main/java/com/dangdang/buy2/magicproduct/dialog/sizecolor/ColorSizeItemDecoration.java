/*
 * Gives each image a horizontal margin of spacing on both sides, and widens the outer margin of
 * the first and last image so each can sit centred when scrolled to an end. The margins go on the
 * view's layout params, while outRect is left to the super class.
 */
package com.dangdang.buy2.magicproduct.dialog.sizecolor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 通过首尾条目的外边距让条目停在屏幕中央
 *
 */
public class ColorSizeItemDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int spacing;// 图片左右边距

    private int itemWidth;// 图片宽度

    private int edgePadding;// 左右边缘填补

    public ColorSizeItemDecoration(Context context) {
        this.itemWidth = DensityUtils.dip2px(context, 190.0f);//图片宽度190dp
        this.spacing = DensityUtils.dip2px(context, 15.0f);//图片间距15dp

        //计算边缘填充值
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Half the width left over after one image and four spacings. At density 2 on a 1080-pixel
        // screen, itemWidth is 380 and spacing is 30, so (1080 - 120 - 380) / 2 = 290. The first
        // image then gets a left margin of 30 + 290 + 30 = 350, and 350 + 380 / 2 = 540 puts its
        // centre at the screen's centre.
        this.edgePadding = screenWidth - spacing * 4 - itemWidth;
        this.edgePadding = edgePadding / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 18380, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();

        int left = spacing;
        int right = spacing;
        // A single item is both first and last, so it gets the extra margin on both sides.
        if (pos == 0) {
            left += edgePadding + spacing;
        }
        if (pos == count - 1) {
            right += edgePadding + spacing;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The margin is written into the item's own layout params and reapplied each time offsets
        // are asked for, so it follows the item's current position.
        layoutParams.setMargins(left, 0, right, 0);
        view.setLayoutParams(layoutParams);
        super.getItemOffsets(outRect, view, parent, state);
    }
}
