/*
 * Starts a follow or unfollow request when the follow button is tapped. It logs the click with the
 * detail's floor, attention id and intended action, then sends a FollowRequest with no loading
 * indicator and no toast. AttentionCallback then applies the result to the model and the button.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RichDetail;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AttentionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailHeadVH holder;

    AttentionClickListener(RichDetailHeadVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 28198, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        RichDetailHeadVH holder = this.holder;
        RichDetail attention = this.holder.detail;
        // The holder's follow step runs under RichDetailHeadVH's own Robust redirect; if a patch
        // handles it, only the exit hook below runs.
        if (!PatchProxy.proxy(new Object[]{attention}, holder, RichDetailHeadVH.patchRedirect, false, 28197, new Class[]{RichDetail.class}, Void.TYPE).isSupported) {
            // The type text comes from the flag before any toggle: "取消关注" when already followed,
            // "关注" otherwise.
            DebugLog.logEventDetailed(holder.hostContext, 2107, 7139, "", "", 0, "floor=" + attention.floor + "#attentionId=" + attention.attentionId + "#type=" + (attention.followed ? "取消关注" : "关注"), "");
            if (holder.hostContext != null) {
                // The current followed flag is passed so the request can tell follow from
                // unfollow. The flag changes only in AttentionCallback, after success.
                FollowRequest followRequest = new FollowRequest(holder.hostContext, attention.attentionId, attention.followed);
                followRequest.setShowLoading(false);
                // The request's own toast is off because AttentionCallback shows its own.
                followRequest.setShowToast(false);
                followRequest.asyncJsonRequest(new AttentionCallback(holder, followRequest, attention));
            }
        }
        // Runs on both paths so the enter and exit instrumentation calls stay paired.
        NBSActionInstrumentation.onClickEventExit();
    }
}
