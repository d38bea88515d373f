/*
 * Reacts to a finished comment request. If the response check fails, it calls the fragment's
 * listener with true. Otherwise it posts message 2 to the fragment's message handler.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookCommentCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final WriteBookCommentFragment fragment;
    final CommentRequest response;

    WriteBookCommentCallback(WriteBookCommentFragment fragment, CommentRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 11296,
                new Class[0], Void.TYPE).isSupported) return;
        // Skips all work once the host activity is gone or finishing, since its views and handler
        // no longer matter.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
        // checkResponseAndShowMsg returning false is the failure branch.
        if (!response.checkResponseAndShowMsg()) {
            fragment.listener.onToggle(true);
        } else {
            fragment.messageHandler.sendEmptyMessage(2);
        }
    }
}
