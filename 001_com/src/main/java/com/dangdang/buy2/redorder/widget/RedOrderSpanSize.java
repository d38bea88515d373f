/*
 * Gives grid span sizes for the red-order list. Positions whose adapter type is -9997 take one
 * span and all others take two, so on a two-span grid -9997 items sit two to a row while other
 * rows fill the width.
 */
package com.dangdang.buy2.redorder.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RedOrderSpanSize extends GridLayoutManager.SpanSizeLookup {
    private DDCommonAdapter<RedOrderItem> adapter;
    public static ChangeQuickRedirect patchRedirect;
    public RedOrderSpanSize(DDCommonAdapter<RedOrderItem> adapter) {
        this.adapter = adapter;
    }
    @Override
    public int getSpanSize(int position) {
        // A supported redirect returns its own span size instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 22318, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (adapter == null || position < 0 || position >= adapter.getItemCount() || adapter.getItemViewType(position) != -9997) {
            return 2;
        } else {
            return 1;
        }
    }
}
