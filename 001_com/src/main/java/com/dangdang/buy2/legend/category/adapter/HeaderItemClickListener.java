/*
 * Reports a click on one header category to the adapter's selectListener, together with the cid of
 * the item just before it in the adapter's list. Clicks do nothing when no listener is set.
 */
package com.dangdang.buy2.legend.category.adapter;

import android.view.View;

import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 头部分类项点击，回调前一级分类的 cid
 */
@NBSInstrumented
public final class HeaderItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryHeaderAdapter adapter;
    final CategoryItem item;
    /**
     * Captured at bind time; it stays in step with the list because
     * LegendCategoryHeaderAdapter.setItems requests a full refresh, and each bind installs a new
     * listener.
     */
    final int position;

    HeaderItemClickListener(LegendCategoryHeaderAdapter adapter, CategoryItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13766, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (adapter.selectListener != null) {
            // cid 为 "-1" 的项不响应点击
            if (item.cid.equals("-1")) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The first item has no predecessor, so an empty parent cid is sent; for items [A, B,
            // C], a click on C at position 2 sends B's cid.
            if (position == 0) {
                adapter.selectListener.onCategoryClick("", item, position);
            } else {
                adapter.selectListener.onCategoryClick(adapter.items.get(position - 1).cid, item, position);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
