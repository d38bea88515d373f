/*
 * Click handler for one row of MyQAAnsweredFragment's answered list. It routes to the question
 * detail page for that row's product and question and selects the my-answer tab through the query.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.QaItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AnsweredItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyQAAnsweredFragment.QaAnsweredItemAdapter adapter;
    final QaItem item;

    AnsweredItemClickListener(MyQAAnsweredFragment.QaAnsweredItemAdapter qaAnsweredItemAdapter, QaItem qaItem) {
        adapter = qaAnsweredItemAdapter;
        item = qaItem;
    }

    @Override
    public final void onClick(View v) {
        // Each exit path, the patched one included, closes the NBS click event opened here, so
        // enter and exit stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18079, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(adapter.fragment.getActivity(), "qadetail://pid=" + item.pid + "&question_id=" + item.questionId).withQuery("tab=my-answer").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
