/*
 * Reacts to the finished save request for a written comment. If the response check fails, it calls
 * the fragment's commentCallback with true. Otherwise it posts message 2 to the fragment's
 * writeCommentHandler.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteCommentSaveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final WriteCommentFragment fragment;
    final CommentRequest request;

    WriteCommentSaveCallback(WriteCommentFragment fragment, CommentRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 11318,
                new Class[0], Void.TYPE).isSupported) return;
        // Skips all work once the host activity is gone or finishing.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;

        // checkResponseAndShowMsg returning false is the failure branch.
        if (!request.checkResponseAndShowMsg()) {
            fragment.commentCallback.onToggle(true);
        } else {
            fragment.writeCommentHandler.sendEmptyMessage(2);
        }
    }
}
