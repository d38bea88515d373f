/*
 * Span-size rule for the recommendation grid: an item whose adapter view type is -1 spans the
 * whole row, and every other item takes one column. getSpanSize first offers the call to the
 * PatchProxy redirect.
 */
package com.dangdang.buy2.magicproduct.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;

public class MagicProductMoreRecFragment$3
        extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductMoreRecFragment fragment;
    final SuperAdapter adapter;
    final GridLayoutManager layoutManager;

    MagicProductMoreRecFragment$3(MagicProductMoreRecFragment fragment, SuperAdapter adapter, GridLayoutManager layoutManager) {
        super();
        this.fragment = fragment;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 18582,
                new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 整行显示的条目占满所有列
        if (this.adapter.getItemViewType(position) == -1) {
            // With the fragment's two-column grid, a type -1 item returns 2 and so fills the row
            // by itself.
            return this.layoutManager.getSpanCount();
        }
        // Any other item takes one span, so two of them sit side by side.
        return 1;
    }
}
