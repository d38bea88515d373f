/*
 * Handles the reply to the question-around request for ProductQADetailActivity. On success it
 * refills the activity's questionList, builds a new pager adapter and moves to the selected
 * question; an empty reply switches to the empty layout, and a failed response check shows the
 * error layout. The callback writes straight into the activity's fields, so viewPager, emptyLayout
 * and questionList must already be set up when it runs.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.QuestionRecord;
import com.dangdang.buy2.productqa.question.QuestionAroundRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnswerDetailCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final QuestionAroundRequest request;
    final ProductQADetailActivity activity;

    AnswerDetailCallback(ProductQADetailActivity productQADetailActivity, QuestionAroundRequest questionAroundRequest) {
        activity = productQADetailActivity;
        request = questionAroundRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reply can arrive after the page is finishing or gone, so no views are touched then.
        if (!activity.isActivityAlive()) {
            return;
        }
        if (request.checkResponse()) {
            // The list is cleared before the empty check, so an empty reply leaves no stale
            // questions either.
            activity.questionList.clear();
            if (request.getQuestions() == null || request.getQuestions().isEmpty()) {
                activity.viewPager.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            activity.questionList.addAll(request.getQuestions());
            // A new adapter is built over the refilled list so the pager's pages match it.
            activity.pagerAdapter = activity.new DetailPagerAdapter(activity.getSupportFragmentManager());
            activity.viewPager.setAdapter(activity.pagerAdapter);
            // getSelectedIndex feeds both the page and the title count, so it must be a valid
            // index into getQuestions(), or get throws.
            activity.viewPager.setCurrentItem(request.getSelectedIndex());
            activity.setTitleWithCount("问答详情", request.getQuestions().get(request.getSelectedIndex()).answerNum);
            return;
        }
        activity.visibleErrorLayout();
    }
}
