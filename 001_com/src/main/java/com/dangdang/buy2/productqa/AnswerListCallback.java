/*
 * Applies the tab-list response to the questions-and-answers activity. If the activity is still
 * alive and the response checks out, the returned tabs are stored on the activity and, when
 * non-empty, used to build its tab bar; null or empty tabs leave the screen as it was.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.TabListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnswerListCallback implements ApiRequest2.RequestCallback
{

	final MyQuestionAnswersActivity activity;
	final TabListRequest request;

	AnswerListCallback(MyQuestionAnswersActivity activity, TabListRequest request)
	{
		this.activity = activity;
		this.request = request;
	}

    public static ChangeQuickRedirect changeQuickRedirect;
     @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21487, new Class[0], Void.TYPE).isSupported) return;
        // Liveness is checked first so a finished activity is never touched; a failed response
        // falls through with no error display.
        if(MyQuestionAnswersActivity.isActivityAlive(activity) && request.checkResponse())
        {
            // Stored even when null or empty, replacing any earlier tabs before the emptiness
            // check.
            activity.questionItems = request.getTabs();
            if(activity.questionItems != null && !activity.questionItems.isEmpty())
            {
                MyQuestionAnswersActivity.setupTabs(activity, activity.questionItems);
                return;
            }
        }
    }
}
