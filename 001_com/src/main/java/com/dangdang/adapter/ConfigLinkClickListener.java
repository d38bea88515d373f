/*
 * Same link forwarding as the image link listeners, but reading link_url from a MixConfigEntity:
 * on click, when the owning MixViewAdapter has a callback, the click is logged with the page id
 * and a "source=" channel detail and the link is passed to callback.onText.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MixConfigEntity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ConfigLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixViewAdapter owner;
    final MixConfigEntity entity;

    ConfigLinkClickListener(MixViewAdapter owner, MixConfigEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 645, new Class[]{View.class}, Void.TYPE).isSupported) {
            String lnk = this.entity.link_url;
            // A null callback skips both logging and forwarding, so clicks before one is set leave
            // no trace.
            if (this.owner.callback != null) {
                DebugLog.logEventDetailed(this.owner.context, 1600, 0, lnk, this.owner.pageId, 0, new StringBuilder().append("source=").append(this.owner.channelId).toString());
                this.owner.callback.onText(lnk);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
