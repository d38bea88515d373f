/*
 * Item decoration for a RecyclerView. It puts a 10dp gap above items of two view types and gives
 * every other item no offset.
 */
package com.dangdang.buy2.checkout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutCouponItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private int topOffset;

    public CheckoutCouponItemDecoration(Context context) {
        // 10dp is converted to pixels once, at construction. For example, on a density-2 screen
        // topOffset becomes 20px.
        this.topOffset = StringUtils.dpToPx(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 10634, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            super.getItemOffsets(outRect, view, parent, state);
            // The adapter position from the view's layout params is used to look up the view type
            // in the parent's adapter.
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
            int itemViewType = parent.getAdapter().getItemViewType(position);
            // only item types 2 and 5 get a gap above them
            if (itemViewType == 2 || itemViewType == 5) {
                outRect.top = this.topOffset;
            }
        }
    }
}
