/*
 * Decides how many grid spans each adapter position takes: rows whose view type is -9997 take one
 * span and all others take two.
 */
package com.dangdang.buy2.silver.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SilverSpanSize extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect redirectPatch;
    private DDCommonAdapter adapter;
    public SilverSpanSize(DDCommonAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public int getSpanSize(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirectPatch, false, 20221, new Class[]{Integer.TYPE}, Integer.TYPE);
        if(result.isSupported){
            return (Integer) result.result;
        }
        // A null adapter or a position at or past getItemCount() goes to the two-span branch; for
        // example, position 5 in a 3-item adapter returns 2 without asking for a view type.
        if(adapter != null && position < adapter.getItemCount() && adapter.getItemViewType(position) == -9997){
            return 1;
        }else{
            return 2;
        }
    }
}
