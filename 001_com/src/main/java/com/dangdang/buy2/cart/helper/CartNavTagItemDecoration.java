/*
 * Item decoration for nav tag items: every item gets 5 dp above and below and 7 dp on its right,
 * with no left inset.
 */
package com.dangdang.buy2.cart.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartNavTagItemDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int verticalSpacing;
    private int horizontalSpacing;

    public CartNavTagItemDecoration(Context context) {
        this.verticalSpacing = CommonUtils.dpToPx(context, 5);
        this.horizontalSpacing = CommonUtils.dpToPx(context, 7);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 7582, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported)
            return;
        super.getItemOffsets(outRect, view, parent, state);

        // set replaces all four sides, overwriting what super wrote. At 2 px per dp this gives 10
        // px top and bottom and 14 px right, so tags in a row sit 14 px apart and rows are 20 px
        // apart.
        outRect.set(0, verticalSpacing, horizontalSpacing, verticalSpacing);
    }
}
