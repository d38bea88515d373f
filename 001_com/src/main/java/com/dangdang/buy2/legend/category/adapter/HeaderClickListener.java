/*
 * Handles a click on a view tagged with a CategoryItem, toggling that item between selected and
 * unselected across two lists held by the holder's adapter. Deselecting only clears the tapped
 * item's own flag. Selecting clears every header item, redraws the header adapter, then marks as
 * selected each hot item whose cid equals the tapped one. Both paths then redraw the hot adapter
 * and pass the item to the adapter's selectListener.onUnselected.
 */
package com.dangdang.buy2.legend.category.adapter;

import android.view.View;

import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 热门分类点击：切换选中状态并通知监听器
 */
@NBSInstrumented
public final class HeaderClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryAdapter.HeaderViewHolder holder;

    HeaderClickListener(LegendCategoryAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13759, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Views without a tag are ignored; the tag is expected to be a CategoryItem, as
        // LegendHotCategoryAdapter sets on its name views.
        if (view.getTag() != null) {
            CategoryItem item = (CategoryItem) view.getTag();
            if (item.selected) {
                item.selected = false;
            } else {
                for (int i = 0; i < holder.adapter.headerItems.size(); i++) {
                    holder.adapter.headerItems.get(i).selected = false;
                }
                holder.adapter.notifyDataSetChanged();
                for (int j = 0; j < holder.adapter.hotItems.size(); j++) {
                    // Matching by cid means the tapped item's cid must be non-null on this path,
                    // and every hot item sharing that cid becomes selected.
                    if (item.cid.equals(holder.adapter.hotItems.get(j).cid)) {
                        holder.adapter.hotItems.get(j).selected = true;
                    }else {
                        holder.adapter.hotItems.get(j).selected = false;
                    }
                }
            }
            holder.adapter.hotAdapter.notifyDataSetChanged();
            if (holder.adapter.selectListener != null) {
                holder.adapter.selectListener.onUnselected(item);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
