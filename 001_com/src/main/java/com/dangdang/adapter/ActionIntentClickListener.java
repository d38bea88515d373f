/*
 * Click handler for one MixImageEntity tile in a MixViewAdapter: on click it reads the entity's
 * link_url and, when the adapter has a callback, logs the click and hands the link to
 * callback.onText. Owner and entity are fixed at construction, but the link is read at click time
 * from the entity as it then is.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActionIntentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixViewAdapter owner;
    final MixImageEntity entity;

    ActionIntentClickListener(MixViewAdapter owner, MixImageEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The body runs only when no installed hot patch claims this method; a patch that reports
        // isSupported replaces it.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 641, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent it = new Intent();
            String lnk = this.entity.link_url;
            it.setAction(lnk);
            if (this.owner.callback != null) {
                DebugLog.logEventDetailed(this.owner.context, 1600, 0, lnk, this.owner.pageId, 0, new StringBuilder().append("source=").append(this.owner.channelId).toString());
                this.owner.callback.onText(lnk);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
