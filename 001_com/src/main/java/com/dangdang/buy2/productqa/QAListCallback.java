/*
 * Applies one page of a question-list response to ProductQAActivity. After the liveness and
 * response checks, it updates the activity's shared questions list and clears firstPage. It then
 * sets the title with the server's total and reports the size of this page to
 * onQuestionListLoaded.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.question.QuestionListRequest;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品问答列表加载回调: a page of the product's questions; the first page replaces the list, later
 * pages add to it, and the title shows the product's question count.
 */
public final class QAListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ProductQAActivity activity;
    final QuestionListRequest request;
    /**
     * Page number this request asked for; the value 1 makes the list start again from empty.
     */
    final int page;

    QAListCallback(ProductQAActivity activity, QuestionListRequest request, int page) {
        this.activity = activity;
        this.request = request;
        this.page = page;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.activity.isActivityAlive()) {
            return;
        }
        if (!this.request.checkResponse()) {
            // A failed response only shows errorLayout; questions, firstPage and the title stay as
            // they were.
            ViewUtils.setVisibility(this.activity.errorLayout, View.VISIBLE);
            return;
        }
        if (this.page == 1) {
            this.activity.questions.clear();
        }
        this.activity.questions.addAll(this.request.getQuestions());
        this.activity.firstPage = false;
        this.activity.setTitleWithCount("商品问答", this.request.getTotal());
        // Passes the count of this page, not the total: a page of 8 questions reports 8 even if
        // the title says 40.
        this.activity.onQuestionListLoaded(this.request.getQuestions().size());
    }
}
