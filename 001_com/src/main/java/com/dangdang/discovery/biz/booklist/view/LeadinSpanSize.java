/*
 * Tells a GridLayoutManager how many spans each adapter item takes, based on the view type that
 * the DDCommonAdapter reports.
 */
package com.dangdang.discovery.biz.booklist.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LeadinSpanSize extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DDCommonAdapter adapter;

    public LeadinSpanSize(DDCommonAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 30730,
                new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 类型2占1格，其余占3格
        if(adapter!=null && position<adapter.getItemCount() && adapter.getItemViewType(position) == 2)
        {
            return 1;

        }else{
            // Also reached for a null adapter or a position past the item count. In a three-span
            // grid, three type-2 items share a row, and every other item fills a row alone.
            return 3;
        }

    }
}
