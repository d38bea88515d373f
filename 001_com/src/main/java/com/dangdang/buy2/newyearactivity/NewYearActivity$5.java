/*
 * Span lookup for the activity's two-column grid. It asks the presenter for each position's item
 * type at call time.
 */
package com.dangdang.buy2.newyearactivity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NewYearActivity$5 extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewYearActivity activity;

    NewYearActivity$5(NewYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17145, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Type 5 items take one of the two spans, so two sit side by side; every other type fills
        // a row. For example, types 0,5,5,5 lay out as a full row, a pair, then a lone half-width
        // item.
        return this.activity.presenter.getItemType(position) == 5 ? 1 : 2;
    }
}
