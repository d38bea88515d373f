/*
 * Updates the comment holder's tab for the item this listener was built with, by calling
 * holder.updateCommentTab(comment, false). It is the counterpart of CommentCollapseClickListener,
 * which passes true. Apart from that flag, both listeners run the same hot-fix check and
 * instrumentation calls.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.agilemydang.model.AgileListItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentExpandClickListener implements View.OnClickListener {
    final AgileCommentVH holder;
    /**
     * Bound at construction, so a holder showing another item needs a new listener.
     */
    final AgileListItem comment;
    public static ChangeQuickRedirect patchRedirect;

    CommentExpandClickListener(AgileCommentVH holder, AgileListItem comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7706, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The false flag is the only difference from the collapse listener's call.
        holder.updateCommentTab(comment, false);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
