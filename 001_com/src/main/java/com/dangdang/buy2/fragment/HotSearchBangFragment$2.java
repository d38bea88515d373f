/*
 * Gives each item of the fragment's horizontal category strip 4 dp of space on its left and right
 * and none above or below, converting dp to pixels with the fragment's context at each call.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotSearchBangFragment$2 extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HotSearchBangFragment fragment;

    HotSearchBangFragment$2(HotSearchBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // When PatchProxy reports the call as supported, a loaded Robust patch has already handled
        // it, so the original body is skipped.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 10887, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // Both sides get 4 dp, so two neighbouring items end up 8 dp apart, while the first and
        // last items keep a 4 dp margin to the list edges.
        outRect.set(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(this.fragment.getContext(), 4.0), 0, net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(this.fragment.getContext(), 4.0), 0);
    }
}
