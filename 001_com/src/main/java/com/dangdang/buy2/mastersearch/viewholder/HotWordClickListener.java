/*
 * Handles a tap on one hot-word entry. It acts only when the entry has data, a non-empty link and
 * an outer click listener. It logs the click with the entry's title and index, then forwards it to
 * the outer listener with 0 stored under Integer.MIN_VALUE. Every exit path closes the click
 * instrumentation.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HotWordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final MasterHotVH.HotWordVH hotWordVH;

    HotWordClickListener(MasterHotVH.HotWordVH hotWordVH, Context context) {
        this.hotWordVH = hotWordVH;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16952, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (this.hotWordVH.data != null && !CommonUtils.isEmptyString(this.hotWordVH.data.link) && this.hotWordVH.onClickListener != null) {
            // a search link without a keyword is ignored
            if (this.hotWordVH.data.link.startsWith("search://") && !this.hotWordVH.data.link.contains("key=")) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The detail string is searchtype=hot#floor= followed by the escaped text, the title
            // and the index joined by hyphens, so title Books with index 3 ends in -Books-3.
            DebugLog.logEventDetailed(this.context, 1020, 6887, "", "", 0,
                    "searchtype=hot#floor=\u5168\u90e8-" + this.hotWordVH.data.title + "-" + this.hotWordVH.data.index);
            // Storing 0 under Integer.MIN_VALUE sets this click apart from history-entry searches,
            // which store 1 there.
            view.setTag(Integer.MIN_VALUE, Integer.valueOf(0));
            this.hotWordVH.onClickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
