/*
 * Handles a tap on a top chip at a fixed position. It first logs a hot-keyword event, with page id
 * 1038 in search mode and 1083 otherwise. Keyword chips of type 1 are saved to search history and
 * then searched. Type 3 keywords are searched without being saved. Category chips of type 2 open
 * the category page using the category's key and name. The item is read from the adapter's list at
 * click time, so it follows any list set by setData.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.CategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 搜索结果页面顶部控件点击监听事件
 */
@NBSInstrumented
public final class TopItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final TopItemAdapter owner;
    final int position;

    TopItemClickListener(TopItemAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 886, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (owner.itemType != 1) {
            int itemType = owner.itemType;
        }

        // Page id follows the adapter's mode, not the chip type.
        int eventPage = owner.isSearchMode ? 1038 : 1083;
        // The item is concatenated directly, so a category chip logs its CategoryInfo's string
        // form.
        DebugLog.logEventDetailed(owner.context, eventPage, 4002, "search://key=" + owner.items.get(position), "", 0, "searchtype=hotkey" + owner.searchParam);

        if (owner.itemType == 1) {
            String str = (String) owner.items.get(position);
            TopItemAdapter.saveSearchHistory(owner, view.getContext(), str);

            // "all_search" is not "list_category", so startToActivity opens the search page with
            // an empty cid.
            TopItemAdapter.startToActivity(owner, "all_search", "", str);
        } else if (owner.itemType == 3) {
            String str = (String) owner.items.get(position);

            TopItemAdapter.startToActivity(owner, "all_search", "", str);
        } else if (owner.itemType == 2) {
            CategoryInfo categoryInfo = (CategoryInfo) owner.items.get(position);

            // The category key becomes the cid and its name the keyword in the category URL.
            TopItemAdapter.startToActivity(owner, "list_category", categoryInfo.key, categoryInfo.name);
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
