/*
 * Item decoration for a two-column list. It converts the given dp spacing to pixels once, at
 * construction, and gives each item a right gap of half that spacing and a bottom gap of the full
 * spacing.
 */
package com.dangdang.buy2.pintuan;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PinTuanDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public static ChangeQuickRedirect  patchRedirect;

    public PinTuanDecoration(Context cx, int spacing) {
        super();
        this.spacing = CommonUtils.dpToPx(cx, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect,view,parent,state}, this, patchRedirect , false, 17498, new Class[]{Rect.class,View.class,RecyclerView.class,RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);

        // Uses the layout position, the position this pass lays the view out at, which can differ
        // from the adapter position while updates are pending.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int result = position % 2;
        // For any non-negative position the remainder is 0 or 1, so this branch is taken. For
        // example, if 10 dp converts to 20 px, the item gets a 10 px right gap and a 20 px bottom
        // gap.
        if (result == 0 || result == 1) {
            outRect.set(  0, 0,  spacing / 2,  spacing);
        } else {
            outRect.set(  spacing / 2,  0,  0,  spacing);

        }

    }
}
