/*
 * Gives every hot-city grid item a 13 dp top gap by setting outRect.top after the default offsets.
 * It is added to the hot-city list in PickAddressViewPagerItemFragment.
 */
package com.dangdang.buy2.address.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 热门城市列表项的上间距
 */
public class PickAddressViewPagerItemFragment$2 extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment's mContext is used for the dp-to-pixel conversion, so the fragment must have a
     * context when items are laid out.
     */
    final PickAddressViewPagerItemFragment fragment;

    PickAddressViewPagerItemFragment$2(PickAddressViewPagerItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 7165, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // The default call resets the offsets to zero, and only top is overwritten afterwards, so
        // left, right and bottom stay zero.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = StringUtils.dip2px(this.fragment.mContext, 13);
    }
}
