/*
 * Click handler that toggles a like on an answer. It logs an event and sends a type 2
 * QaaUserOperationRequest for the answer, with status 0 when the answer is already liked (isLike
 * == 1) and status 1 otherwise. An AnswerLikeCallback handles the response; it receives this
 * listener, whose fields hold the adapter, answer, row holder and position, plus the request and
 * the same status.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.AnswerItem;
import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点赞与取消点赞
 */
@NBSInstrumented
public final class ThumbsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AnswerItem answer;
    final ProductQADetailFragment.DetailAdapter adapter;
    /**
     * View holder of the clicked row, kept for the response callback to reach through this
     * listener.
     */
    final ProductQADetailFragment.DetailAdapter.DetailHolder holder;

    /**
     * Adapter row index given at construction.
     */
    final int position;

    ThumbsClickListener(ProductQADetailFragment.DetailAdapter adapter, AnswerItem answer,
            ProductQADetailFragment.DetailAdapter.DetailHolder holder, int position) {
        this.adapter = adapter;
        this.answer = answer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18264, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.adapter.fragment.getActivity(), 2112, 8906, "", "", 0, "");
        QaaUserOperationRequest request;
        // Any isLike value other than 1, including 0, sends a like. For example, isLike 1 sends
        // status 0 and passes 0 to the callback.
        if (this.answer.isLike == 1) {
            request = new QaaUserOperationRequest(this.adapter.fragment.getActivity(), 2);
            request.setOriginId(this.answer.answerId);
            request.setStatus(0);
            request.setShowToast(false);
            request.asyncJsonRequest(new AnswerLikeCallback(this, request, 0));
        } else {
            request = new QaaUserOperationRequest(this.adapter.fragment.getActivity(), 2);
            request.setOriginId(this.answer.answerId);
            request.setStatus(1);
            request.setShowToast(false);
            request.asyncJsonRequest(new AnswerLikeCallback(this, request, 1));
        }
        // answer.isLike is not changed here; the click only sends the request.
        NBSActionInstrumentation.onClickEventExit();
    }
}
