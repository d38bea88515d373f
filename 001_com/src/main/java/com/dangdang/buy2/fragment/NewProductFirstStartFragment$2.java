/*
 * Span-size lookup for the product grid that also drives the go-top button. Each lookup for a
 * position shows the button past position 8 and hides it otherwise, and every item takes one span.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NewProductFirstStartFragment$2 extends GridLayoutManager.SpanSizeLookup
{
    public static ChangeQuickRedirect patchRedirect;
    final NewProductFirstStartFragment fragment;
    
    NewProductFirstStartFragment$2(final NewProductFirstStartFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public int getSpanSize(final int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { position }, this, NewProductFirstStartFragment$2.patchRedirect, false, 13066, new Class[] { Integer.TYPE }, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // the go-top button shows once items past the first screen are laid out
        if (position <= 8) {
            this.fragment.goTopButton.setVisibility(View.GONE);
        } else {
            this.fragment.goTopButton.setVisibility(View.VISIBLE);
        }
        // Every item takes one span. With the fragment's span count of 1, each product fills a
        // whole row.
        return 1;
    }
}
