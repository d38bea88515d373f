/*
 * Handles the response of a question-list request for MyQABaseFragment. On success it keeps the
 * page in cachedList and appends it to dataList. On the first page it reports the response tag to
 * the type-change listener, then updates the empty view with the page size and tag. A failed
 * response shows the loading-error layout.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.question.MyQuestionListRequest;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求回调
 */
public final class MyQAListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MyQuestionListRequest request;
    final MyQABaseFragment fragment;

    MyQAListCallback(MyQABaseFragment fragment, MyQuestionListRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fragment.isFragmentAlive()) {
            if (this.request.checkResponse()) {
                // cachedList is replaced even when the new page is null, so a null page also drops
                // the previous page's reference.
                this.fragment.cachedList = this.request.getQuestions();
                if (this.fragment.cachedList != null) {
                    this.fragment.dataList.addAll(this.fragment.cachedList);
                    String tag = this.request.getTag();
                    // This is the same as listener != null && pageNo == 1, so the tag is reported
                    // only for page 1.
                    if (!(this.fragment.typeChangeListener == null || this.fragment.pageNo != 1)) {
                        this.fragment.typeChangeListener.onTypeChanged(tag);
                    }
                    // The empty view gets this page's size, not the total size of dataList.
                    this.fragment.updateEmptyView(this.fragment.cachedList.size(), tag);
                    return;
                }
                return;
            }
            ViewUtils.setVisibility(this.fragment.loadingErrorLayout, View.VISIBLE);
        }
    }
}
