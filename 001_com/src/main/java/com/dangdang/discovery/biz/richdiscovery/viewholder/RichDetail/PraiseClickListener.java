/*
 * Starts an article like request on tap. It logs the click with the page type and article id, then
 * sends a SetHelpfulRequest2 for the article with an empty second argument, leaving all result
 * handling to PraiseCallback.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Likes an article.
 */
@NBSInstrumented
public final class PraiseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailPraiseVH holder;

    PraiseClickListener(RichDetailPraiseVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 28219, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(holder.hostContext, 2107, 7123, "", "", 0, "pageType=" + holder.getPageType() + "#articleId=" + holder.wrapper.articleId, "");
        // The same request object goes to PraiseCallback, which reads its error code and message
        // once the call completes.
        final SetHelpfulRequest2 request = new SetHelpfulRequest2(holder.hostContext, holder.wrapper.articleId, "");
        // Loading and toast are off because PraiseCallback shows its own messages.
        request.setShowLoading(false);
        request.setShowToast(false);
        // Passing this lets the callback reach the view holder through this listener's holder
        // field.
        request.asyncJsonRequest(new PraiseCallback(this, request));
        NBSActionInstrumentation.onClickEventExit();
    }
}
