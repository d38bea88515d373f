/*
 * Opens the detail page of one question from the to-answer list when its row is tapped. The
 * adapter and the row position are captured when the listener is created. On click, the item at
 * that position supplies a product id and a question id. These are built into a qadetail URL and
 * passed to the URL dispatcher together with the come-to-answer tab parameter. Click-tracking
 * enter and exit calls bracket the handler on both return paths.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.QaQuestionItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AnswerItemClickListener implements View.OnClickListener
{

	final MyQAToAnswerFragment.QaAnswerItemAdapter adapter;
	/**
	 * Row index fixed when the listener is bound; it must still be a valid index into
	 * adapter.items at click time, or the list lookup throws.
	 */
	final int position;

	AnswerItemClickListener(MyQAToAnswerFragment.QaAnswerItemAdapter qaanswitemadapter, int position1)
	{
		adapter = qaanswitemadapter;
		position = position1;
	}

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a hot-fix patch reports it handled the click, the patched code replaces this body;
        // the exit and tracking calls still run so the enter call above stays paired.
        if(PatchProxy.proxy(new Object[] {
            v
        }, this, changeQuickRedirect, false, 21478, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(adapter.fragment.getActivity(), (new StringBuilder()).append("qadetail://pid=").append(((QaQuestionItem)adapter.items.get(position)).productId).append("&question_id=").append(((QaQuestionItem)adapter.items.get(position)).questionId).toString()).addParam("tab=come-to-answer").open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
