/*
 * Makes the clicked category the selected one: it clears every hot item's selection, marks header
 * items whose cid matches the clicked item, redraws both adapters and passes the item to
 * selectListener.onSelected. All state is reached through holder.adapter, so the lists changed
 * here are the ones that adapter shares.
 */
package com.dangdang.buy2.legend.category.adapter;

import android.view.View;

import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 分类项点击：清除热门分类选中，选中当前分类并通知监听器
 */
@NBSInstrumented
public final class ViewHolderClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CategoryItem item;
    final LegendCategoryAdapter.ViewHolder holder;

    ViewHolderClickListener(LegendCategoryAdapter.ViewHolder holder, CategoryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13761, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An item without a cid does nothing at all, since the cid is needed for the matching
        // below.
        if (item.cid != null) {
            // The hot list and its adapter may be absent and are checked, whereas headerItems is
            // used without a check and must exist.
            if (!ListUtils.isEmpty(holder.adapter.hotItems)) {
                for (int i = 0; i < holder.adapter.hotItems.size(); i++) {
                    holder.adapter.hotItems.get(i).selected = false;
                }
                if (holder.adapter.hotAdapter != null) {
                    holder.adapter.hotAdapter.notifyDataSetChanged();
                }
            }
            for (int i = 0; i < holder.adapter.headerItems.size(); i++) {
                // Matching by cid rather than identity means every header item sharing the cid is
                // selected; for header cids [1, 2, 2] and a click on 2, the last two become
                // selected.
                if (item.cid.equals(holder.adapter.headerItems.get(i).cid)) {
                    holder.adapter.headerItems.get(i).selected = true;
                }else {
                    holder.adapter.headerItems.get(i).selected = false;
                }
            }
            holder.adapter.notifyDataSetChanged();
            if (holder.adapter.selectListener != null) {
                holder.adapter.selectListener.onSelected(item);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
