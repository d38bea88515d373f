/*
 * Handles the reply to posting a comment on a topic. On error code 0 it clears the shared label,
 * notifies the weakly held observer if it is still alive, dismisses the dialog and shows a success
 * toast. Otherwise it shows a retry-later toast and leaves the dialog open.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.common.SharedState;
import com.dangdang.request.ApiRequest;

/**
 * 对主题进行评论
 */
public final class InputCommentCallback implements ApiRequest.RequestCallback2 {

    final RichInputCommentDialogFragment fragment;

    InputCommentCallback(RichInputCommentDialogFragment dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void callBack() {
        // Skips everything once the fragment's context is no longer valid.
        if (fragment.isContextInvalid()) return;

        if (fragment.commentRequest.getErrorCode() == 0) {
            // Resets the static shared label to empty before the observer hears of the success.
            SharedState.label = "";
            // Both checks guard the weak reference, since observerRef may be unset or its target
            // may already be collected.
            if (fragment.observerRef != null && fragment.observerRef.get() != null) {
                fragment.observerRef.get().onCommentSuccess();
            }
            fragment.dismiss();//弹窗消失
            ToastManager.getInstance(fragment.context).showText("评论成功");
        } else {
            ToastManager.getInstance(fragment.context).showText("评论失败，请稍后重试");
        }
    }
}
