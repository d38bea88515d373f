/*
 * An item decoration that pads only the ends of the list. The first item gets an 8dp left offset,
 * and the last item gets an 8dp right offset. Middle items keep the zero offsets RecyclerView
 * passes in.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShortCommentVH$1 extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 19473, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int cnt = parent.getAdapter().getItemCount();
        if (position == 0) {
            outRect.left = StringUtils.dip2px(this.context, 8);
        } else if (cnt > 1 && position == cnt - 1) {
            outRect.right = StringUtils.dip2px(this.context, 8);
        }
    }


    /**
     * Never assigned here. It has to be set before layout, because both offsets convert 8dp
     * through it.
     */
    Context context;
}
