/*
 * Applies a finished question-list request to the QuestionActivity reached through the callback it
 * was built with. It re-enables loading more; then, for a response that passes the request's
 * check, it adds the footer as a header on the first page only, hides it, advances pageNo and
 * hands the new QuestionInfoList to updateQuestionList.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.QuestionInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionPageLoader
        implements Runnable
{
    public static ChangeQuickRedirect quickRedirect;
    final QuestionPostCallback outer;

    QuestionPageLoader(QuestionPostCallback questionpostcallback)
    {
        outer = questionpostcallback;
    }

    @Override
    public final void run()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4981, new Class[0], Void.TYPE).isSupported)
            return;
        // Set before the response check, so a missing or failed request still allows another load.
        outer.activity.canLoadMore = true;
        if(outer.activity.questionListRequest != null && outer.activity.questionListRequest.checkResponseAndShowMsg(outer.activity))
        {
            // pageNo equals 1 only before the first page is applied, since it becomes 2 just
            // below; so the header is added once.
            if(outer.activity.pageNo == 1)
                outer.activity.listView.addHeaderView(outer.activity.footView);
            outer.activity.footView.setPadding(0, -45, 0, 0);
            outer.activity.footView.setVisibility(View.GONE);
            QuestionActivity questionactivity = outer.activity;
            questionactivity.pageNo = 1 + questionactivity.pageNo;
            QuestionInfoList questioninfolist = outer.activity.questionListRequest.getQuestionInfoList();
            outer.activity.updateQuestionList(questioninfolist);
        }
    }
}
