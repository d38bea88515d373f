/*
 * Gives every grid item a span of 1, and uses each lookup to show or hide the fragment's
 * goTopButton by the position being asked about. The button therefore follows whichever position
 * the layout queried last.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NewProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewProductFirstStartFragment fragment;

    NewProductSpanSizeLookup(NewProductFirstStartFragment newProductFirstStartFragment) {
        this.fragment = newProductFirstStartFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        // A result from the proxy call replaces the span size and skips the visibility change.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11093, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // the "go top" button is only shown once the list has scrolled past the first items
        if (position <= 8) {
            // Position 8 or less hides the button, for example position 3, while position 9 and
            // above shows it.
            this.fragment.goTopButton.setVisibility(View.GONE);
            return 1;
        }
        this.fragment.goTopButton.setVisibility(View.VISIBLE);
        return 1;
    }
}
