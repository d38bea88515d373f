/*
 * Handles a tap on a hot-word row. It logs the tap with the row's keyword, then, depending on the
 * adapter's type, opens a search (recording the word in history for type 1) or opens a category
 * listing. Only the position is captured; the item is fetched from adapter.items at click time, so
 * the position indexes whatever list setItems last installed.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.CategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HotWordClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HotWordAdapter2 adapter;
    final int position;

    HotWordClickListener2(HotWordAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 918, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.adapter.type != 1) {
            int currentType = this.adapter.type;
        }
        int pageCode;
        // When altPageFlag is false the tap logs 1083, and when it is true it logs 1038; this
        // choice is independent of type.
        if (!this.adapter.altPageFlag) {
            pageCode = 1083;
        } else {
            pageCode = 1038;
        }
        // The event is logged before navigation, for every type, with the entry's keyword (the
        // category name for type 2).
        AppLogger.logEvent(this.adapter.context, pageCode, 4002, "search://key=" + (this.adapter.type == 2 ? ((CategoryInfo) this.adapter.items.get(this.position)).name : (String) this.adapter.items.get(this.position)), "", 0, "searchtype=hotkey" + this.adapter.extraParam);
        if (this.adapter.type == 1) {
            String str = (String) this.adapter.items.get(this.position);
            this.adapter.saveSearchHistory(v.getContext(), str);
            this.adapter.openSearch("all_search", "", str);
        } else if (this.adapter.type == 3) {
            this.adapter.openSearch("all_search", "", (String) this.adapter.items.get(this.position));
        } else if (this.adapter.type == 2) {
            CategoryInfo categoryInfo = (CategoryInfo) this.adapter.items.get(this.position);
            this.adapter.openSearch("list_category", categoryInfo.key, categoryInfo.name);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
