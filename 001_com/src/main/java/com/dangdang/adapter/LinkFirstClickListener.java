/*
 * Click handler for one MixImageEntity in a MixViewAdapter that passes its link_url to the
 * adapter's callback and then logs the click with the page id and a "source=" channel detail.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LinkFirstClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixViewAdapter owner;
    final MixImageEntity entity;

    LinkFirstClickListener(MixViewAdapter owner, MixImageEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Skipped when an installed patch claims the method.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 642, new Class[]{View.class}, Void.TYPE).isSupported) {
            String lnk = this.entity.link_url;
            if (this.owner.callback != null) {
                // Here the callback runs before the log call, so if onText throws, no log entry is
                // written; the other link listeners log first.
                this.owner.callback.onText(lnk);
                DebugLog.logEventDetailed(this.owner.context, 1600, 0, lnk, this.owner.pageId, 0, new StringBuilder().append("source=").append(this.owner.channelId).toString());
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
