/*
 * Toggles whether the user follows the fragment's question. A click logs an event, then sends a
 * QaaUserOperationRequest of type 3 with the fragment's questionId as origin id: status 1 to
 * follow or status 0 to unfollow. fragment.followed picks the branch, and the reply goes to
 * FollowCallback or FollowCancelCallback, which update the fragment.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FollowClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductQADetailFragment fragment;

    FollowClickListener(ProductQADetailFragment productQADetailFragment) {
        fragment = productQADetailFragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18247, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(fragment.getActivity(), 2112, 8907, "", "", 0, "");
        QaaUserOperationRequest request;
        // followed is only read here; this listener never changes it, so the next click sends
        // whatever the fragment's state says at that moment.
        if (!fragment.followed) {
            request = new QaaUserOperationRequest(fragment.getActivity(), 3);
            request.setStatus(1);
            // Integer.parseInt throws NumberFormatException if questionId is null, empty or not a
            // decimal int such as "abc"; for "1024" the origin id is 1024.
            request.setOriginId(Integer.parseInt(fragment.questionId));
            request.setShowToast(true);
            request.asyncJsonRequest(new FollowCallback(this, request));
        } else {
            request = new QaaUserOperationRequest(fragment.getActivity(), 3);
            request.setStatus(0);
            request.setOriginId(Integer.parseInt(fragment.questionId));
            request.setShowToast(true);
            request.asyncJsonRequest(new FollowCancelCallback(this, request));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
