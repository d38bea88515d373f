/*
 * Gives every item in the two-column grid a span of 1, so each product takes one column. It also
 * toggles the fragment's goTopView whenever a span is requested: hidden for positions 0 to 8 and
 * shown for position 9 and later.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WorthToBuyFragment$2 extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WorthToBuyFragment fragment;

    WorthToBuyFragment$2(WorthToBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // When a Robust patch is installed for this method, the patch supplies the span and the
        // code below is skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 11268, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        } else if (position <= 8) {
            this.fragment.goTopView.setVisibility(View.GONE);
            return 1;
        } else {
            this.fragment.goTopView.setVisibility(View.VISIBLE);
            return 1;
        }
    }
}
