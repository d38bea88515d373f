/*
 * Handles a tap on a question in the product Q&A list by routing to the question-detail page
 * through UrlDispatcher. The route is built from the activity's pid and the tapped QuestionRecord.
 * onClickEventEnter is paired with an onClickEventExit on both return paths, including the early
 * PatchProxy return, so the instrumentation calls stay balanced.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.QuestionRecord;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 落地页问题列表点击
 */
@NBSInstrumented
public final class AskQuestionClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductQAActivity.ProductQAAdapter adapter;
    final QuestionRecord question;

    AskQuestionClickListener(ProductQAActivity.ProductQAAdapter adapter, QuestionRecord question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public final void onClick( View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18187, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The query string carries the activity's pid, and the record's questionTitle as the
        // question_id value; request code 5000 travels with the route.
        UrlDispatcher.getInstance().route(this.adapter.activity, "qadetail://pid=" + this.adapter.activity.pid + "&question_id=" + this.question.questionTitle)
                .setSource("")
                .setRequestCode(5000)
                .open();
        NBSActionInstrumentation.onClickEventExit();
    }

}
