/*
 * Click handler that reports an answer. It logs an event, then sends an asynchronous
 * QaaUserOperationRequest of type 5 with status 1 and the answer's id. ReportCallback handles the
 * response.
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
 * 举报回答
 */
@NBSInstrumented
public final class ReportAnswerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AnswerItem answer;
    final ProductQADetailFragment.DetailAdapter adapter;

    ReportAnswerClickListener(ProductQADetailFragment.DetailAdapter adapter, AnswerItem answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18262, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.adapter.fragment.getActivity(), 2112, 8908, "", "", 0, "");
        // This request is built with type 5, while the like handler uses type 2 for its requests.
        QaaUserOperationRequest request = new QaaUserOperationRequest(this.adapter.fragment.getActivity(), 5);
        request.setStatus(1);
        request.setOriginId(this.answer.answerId);
        // Here setShowToast is true, while the like requests pass false.
        request.setShowToast(true);
        // The request runs asynchronously, so onClick returns before the response arrives and
        // ReportCallback runs later.
        request.asyncJsonRequest(new ReportCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
