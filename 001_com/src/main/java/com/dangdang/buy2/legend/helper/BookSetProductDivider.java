/*
 * Gives each item of a three-column grid its spacing by setting offsets from the item's layout
 * position. The three dp values are converted to pixels once in the constructor and reused for
 * every item.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName com.dangdang.buy2.legend.helper.BookSetProductDivider.java
 */
public class BookSetProductDivider extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private final int spacingLarge;
    private final int spacingMedium;
    private final int spacingSmall;


    public BookSetProductDivider(Context context) {
        this.spacingLarge = DensityUtils.dpToPx(context, 10.0F);
        this.spacingMedium = DensityUtils.dpToPx(context, 6.0F);
        this.spacingSmall =DensityUtils.dpToPx(context, 2.0F);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // If the PatchProxy hook reports the call as supported, it returns here and the offsets
        // below are not applied.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 17095, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        // The grid is assumed to have three columns, so position 4 gives column 1. Positions 0 to
        // 2 form the first row and get no top offset, while every later row gets the large gap
        // above it.
        int column = position % 3;

        // Left plus right is 12dp in every column (10+2, 6+6, 2+10), so all columns lose the same
        // width and the outer edges get the large gap.
        if (column==0){
            outRect.set(spacingLarge,position < 3?0:spacingLarge,spacingSmall,0);
        }
        if (column==1){
            outRect.set(spacingMedium,position < 3?0:spacingLarge,spacingMedium,0);
        }
        if (column==2){
            outRect.set(spacingSmall,position < 3?0:spacingLarge,spacingLarge,0);
        }

    }
}
