/*
 * Opens the detail page of one question from the user's own asked-questions list when its row is
 * tapped. The row position is captured at construction. On click, that row's pid and questionId
 * are built into a qadetail URL and dispatched with the my-question tab parameter. Click-tracking
 * enter and exit calls wrap both return paths.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.QaItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AskItemClickListener implements View.OnClickListener {

    final MyQAQuestionFragment.QaAskItemAdapter adapter;
    /**
     * Must still index adapter.items when the click arrives; the item is looked up then, not when
     * the row was bound.
     */
    final int position;

    AskItemClickListener(MyQAQuestionFragment.QaAskItemAdapter qaaskitemadapter, int position1) {
        adapter = qaaskitemadapter;
        position = position1;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles the click replaces the rest of this body, but the exit and tracking
        // calls still run to close the enter call.
        if (PatchProxy.proxy(new Object[]{
                v
        }, this, changeQuickRedirect, false, 21450, new Class[]{
                View.class
        }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(adapter.fragment.getActivity(),
                (new StringBuilder()).append("qadetail://pid=").append(((QaItem) adapter.items.get(position)).pid).append("&question_id=").append(((QaItem) adapter.items.get(position)).questionId).toString())
                .addParam("tab=my-question").open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


}
