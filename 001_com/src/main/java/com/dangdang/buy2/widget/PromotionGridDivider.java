/*
 * A RecyclerView item decoration for a two-column grid. It splits a gap of dividerSize between
 * neighbouring columns and puts a full gap above rows. Parity of the layout position decides which
 * side gets the half gap. In header mode, position 0 gets no offset and positions 1 and 2 get no
 * top gap.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PromotionGridDivider extends RecyclerView.ItemDecoration{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The gap in pixels, set once from 4 dp. Each column takes half, so with 12 px the cells sit 6
     * + 6 = 12 apart, while with 5 px integer division gives 2 + 2 = 4.
     */
    private int dividerSize;
    /**
     * When true, position 0 is treated as a header and parity shifts by one; set it before the
     * list lays out.
     */
    private boolean headerMode = false;

    public PromotionGridDivider(Context context){
        dividerSize = StringUtils.dip2px(context, 4);
    }

    public final void setHeaderMode(boolean headerMode) {
        this.headerMode = headerMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 25765, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported){
            // super leaves outRect empty, which is what header position 0 keeps, since no branch
            // below sets it.
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // Header mode: odd positions are the left column (right inset) and even the right; 1
            // and 2 form the first row without a top gap, and 3 onward get dividerSize on top.
            if(this.headerMode) {
                if(itemPosition != 0) {
                    if(itemPosition != 1 && itemPosition != 2) {
                        if(itemPosition % 2 == 1) {
                            outRect.set(0, this.dividerSize, this.dividerSize / 2, 0);
                        } else {
                            outRect.set(this.dividerSize / 2, this.dividerSize, 0, 0);
                        }
                    } else if(itemPosition % 2 == 1) {
                        outRect.set(0, 0, this.dividerSize / 2, 0);
                    } else {
                        outRect.set(this.dividerSize / 2, 0, 0, 0);
                    }
                }
            } else if(itemPosition % 2 == 0) {
                outRect.set(0, this.dividerSize, this.dividerSize / 2, 0);
            } else {
                outRect.set(this.dividerSize / 2, this.dividerSize, 0, 0);
            }
        }
    }
}
