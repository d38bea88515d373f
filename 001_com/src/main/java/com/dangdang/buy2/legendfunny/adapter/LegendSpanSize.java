/*
 * Gives grid items a span size from their view type: getSpanSize asks the adapter for the type at
 * a position, and spanSizeForType returns 2 for a fixed set of types and 1 for the rest.
 * spanSizeForType is static, and FullSpanBinder calls it as well.
 */
package com.dangdang.buy2.legendfunny.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LegendSpanSize extends GridLayoutManager.SpanSizeLookup{
    public static ChangeQuickRedirect patchRedirect;
    private DDCommonAdapter adapter;

    public LegendSpanSize(DDCommonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 14407, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return spanSizeForType(adapter.getItemViewType(i));
    }

    public static int spanSizeForType(int itemViewType) {
        // 以下类型占满两列
        switch (itemViewType) {
            // For example, type 5 gives 2, while type 4 falls to the default and gives 1; two
            // negative types are also in the two-span set.
            case -10000:
            case -9996:
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return 2;
            default:
                return 1;
        }
    }
}
