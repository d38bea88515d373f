/*
 * Reports the outcome of the comment upload started by UploadHandler, reaching the presenter's
 * view and context through that handler.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.bookcommend.request.WriteCommentRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UploadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentPresenter.UploadHandler handler;
    final WriteCommentRequest request;

    UploadCallback(BookCommentPresenter.UploadHandler handler, WriteCommentRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30288, new
                Class[0], Void.TYPE).isSupported) {
            return;
        } else if (this.request.checkResponse()) {
            if (this.request.response != null) {
                this.handler.presenter.view.showTags(this.request.response);
            }
        } else if (this.request.getErrorCode() == 2003) {
            //您已评过该书，不能重复发表哦
            ToastManager.getInstance(this.handler.presenter.context).show("您已评过该书，不能重复发表哦");
        } else if (this.request.response != null && !StringUtils.isEmpty(this.request.response
                .getErrorMsg())) {
            ToastManager.getInstance(this.handler.presenter.context).show(this.request.response
                    .getErrorMsg());
        }
    }
}
