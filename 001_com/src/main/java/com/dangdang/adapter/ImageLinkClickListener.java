/*
 * Click handler tied to a single MixImageEntity in a MixViewAdapter; a click passes the entity's
 * current link_url to the adapter's callback via onText after logging it with the adapter context,
 * page id and a "source=" channel detail.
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
public final class ImageLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixViewAdapter owner;
    final MixImageEntity entity;

    ImageLinkClickListener(MixViewAdapter owner, MixImageEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The original body runs only when no installed patch reports isSupported for this method.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 628, new Class[]{View.class}, Void.TYPE).isSupported) {
            String lnk = entity.link_url;
            // Without a callback the click is neither logged nor forwarded.
            if (owner.callback != null) {
                DebugLog.logEventDetailed(owner.context, 1600, 0, lnk, owner.pageId, 0, new StringBuilder().append("source=").append(owner.channelId).toString());
                owner.callback.onText(lnk);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
