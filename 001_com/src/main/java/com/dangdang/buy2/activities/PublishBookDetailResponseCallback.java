/*
 * Handles the reply submission for the publish book screen. On success the response passed in is
 * ignored, and the request's own check decides. A pass shows its message, refreshes the reply
 * adapter, calls access$13800, sets commentPosted and calls access$17800. A failed check only
 * shows the message, and a request failure also shows the request's error message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.dangdang.request.PublishBookReplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishBookDetailResponseCallback implements BasicOperate.Callback2<BaseResponse> {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;
    final PublishBookReplyRequest result;

    PublishBookDetailResponseCallback(PublishBookDetailActivity activity,PublishBookReplyRequest result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onSuccess(final BaseResponse paramBaseResponse) {
        if (PatchProxy.proxy(new Object[]{paramBaseResponse}, this, patchRedirect, false, 6082, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Success results are dropped once the activity is finished. onFailure has no such check
        // and still shows a toast.
        if (this.activity.finished) {
            return;
        }
        if (this.result.checkResponse()) {
          // The same getErrorMsg text is shown for a passed and a failed check.
          ToastManager.getInstance(this.activity.mContext).show(result.getErrorMsg());
          this.activity.replyAdapter.notifyChanged();
          PublishBookDetailActivity.access$13800(activity);
          this.activity.commentPosted = true;
          PublishBookDetailActivity.access$17800(this.activity);
        } else {
          ToastManager.getInstance(this.activity.mContext).show(result.getErrorMsg());
        }
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(this.activity.mContext).show(this.result.getErrorMsg());
    }
}
