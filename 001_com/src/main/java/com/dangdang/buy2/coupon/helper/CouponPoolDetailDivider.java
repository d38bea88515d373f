/*
 * Spaces a two-column coupon detail grid. Each view's Integer tag under R.id.view_holder_item_tag
 * says which column the item sits in, and views without that tag are treated as full-width rows.
 * Both spacings come from dimension resources read once in the constructor.
 */
package com.dangdang.buy2.coupon.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 券详情页的分隔符
 */
public class CouponPoolDetailDivider extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;//外侧左右
    private int verticalSpacing;//底部及两列之间

    public CouponPoolDetailDivider(Context context) {
        this.horizontalSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_24px);
        this.verticalSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_18px);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 9954, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        Object tag = view.getTag(R.id.view_holder_item_tag);
        if (tag instanceof Integer) {//存在一个记录的tag
            int tag_sign = (int) tag;
            // Tag 0 is the left column: horizontalSpacing on the outer edge and half of
            // verticalSpacing on the inner edge. Any other Integer mirrors this. Two halves meet
            // between the columns, so 18 gives 9 + 9 = 18, and an odd 19 also gives 9 + 9 = 18
            // because of integer division.
            if (tag_sign == 0) {//左
                outRect.set(horizontalSpacing, 0, verticalSpacing / 2, verticalSpacing);
            } else {
                outRect.set(verticalSpacing / 2, 0, horizontalSpacing, verticalSpacing);
            }
        } else {//没有记录tag
            outRect.set(0, 0, 0, verticalSpacing);
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
