/*
 * Item decoration for the boutique grid that puts a fixed top gap of 10 dp above every item and no
 * gap on the other sides. The gap is converted to pixels once, at construction, using the
 * fragment's context.
 */
package com.dangdang.buy2.pintuan;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BoutiqueItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    final PinTuanBoutiqueFragment fragment;
    private int spacing;

    BoutiqueItemDecoration(final PinTuanBoutiqueFragment pinTuanBoutiqueFragment) {
        super();
        this.fragment = pinTuanBoutiqueFragment;
        // Needs the fragment attached to a context when built; the fragment creates this in
        // initRecyclerView during onViewCreated.
        this.spacing = CommonUtils.dpToPx(this.fragment.getContext(), 10);
    }

    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[] { rect, view, recyclerView, state }, this, BoutiqueItemDecoration.patchRedirect, false, 17496, new Class[] { Rect.class, View.class, RecyclerView.class, RecyclerView.State.class }, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(rect, view, recyclerView, state);
        // set replaces all four sides, so the top offset is the only non-zero one for every item.
        rect.set(0, this.spacing, 0, 0);
    }
}
