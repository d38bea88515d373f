/*
 * Completion callback that posts message 272 to the activity's userInfoHelper. It skips this when
 * PatchProxy handles the call or the activity is finishing, so a closing screen receives no
 * further message.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.request.ApiRequest;

public final class BookCommentReloadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailActivity activity;

    BookCommentReloadCallback(BookCommentDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2412, new Class[0], Void.TYPE).isSupported
           || this.activity.isFinishing()) {
            return;
        }
        this.activity.userInfoHelper.sendEmptyMessage(272);
    }
}
