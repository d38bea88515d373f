/*
 * Item decoration that gives every item a right gap equal to its spacing field and no gap on the
 * other three sides, separating items laid out side by side.
 */
package com.dangdang.buy2.pintuan;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PinTuanDecorationH extends RecyclerView.ItemDecoration {

    private int spacing;
    public static ChangeQuickRedirect  patchRedirect;

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect,view,parent,state}, this, patchRedirect , false, 17499, new Class[]{Rect.class,View.class,RecyclerView.class,RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // set overwrites all four sides, discarding whatever the superclass call put in outRect.
        outRect.set( 0,  0,  spacing, 0);

    }
}
