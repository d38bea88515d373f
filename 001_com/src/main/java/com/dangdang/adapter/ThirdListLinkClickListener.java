/*
 * Click handler over a shared list of MixImageEntity items that logs the click and forwards the
 * third item's link_url to the owning MixViewAdapter's callback. Because the list is held by
 * reference, index 2 is read at click time.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class ThirdListLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixViewAdapter owner;
    final ArrayList entities;

    ThirdListLinkClickListener(MixViewAdapter owner, ArrayList entities) {
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 631, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The list must hold at least three elements with a MixImageEntity at index 2; shorter
            // lists throw IndexOutOfBoundsException.
            String lnk = ((MixImageEntity) entities.get(2)).link_url;
            // No callback means no log entry and no forwarding.
            if (owner.callback != null) {
                DebugLog.logEventDetailed(owner.context, 1600, 0, lnk, owner.pageId, 0, new StringBuilder().append("source=").append(owner.channelId).toString());
                owner.callback.onText(lnk);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
