/*
 * Decides how many grid spans each home feed item takes: items of three view types take one span,
 * and everything else takes two. That includes a null adapter and positions at or past the
 * adapter's count, which fill the row when the grid has two spans.
 */
package com.dangdang.buy2.index;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.buy2.index.adapter.HomeAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * GridLayoutManager.SpanSizeLookup 实现类
 */
public class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect patchRedirect;
    private HomeAdapter adapter;

    public HomeSpanSizeLookup(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 15883, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The bounds check keeps getItemViewType away from positions the adapter does not hold;
        // those fall through to the width of two.
        if (adapter != null && position < adapter.getCount()) {
            int itemViewType = adapter.getItemViewType(position);
            // These item types take one span, all others fill the row
            if (itemViewType == 19 || itemViewType == 34 || itemViewType == 44) {
                return 1;
            }
        }
        return 2;
    }
}
