/*
 * Converts the completion of the fragment's dataRequest into a Message for the fragment's handler.
 * what is 2 for a load-more request and 1 otherwise, and arg1 is 11 when checkResponse() passes
 * and 10 when it fails. Nothing is sent when the activity is gone or finishing.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.os.Message;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final boolean isLoadMore;
    final TopSearchBaseFragment fragment;

    FragmentLoadCallback(TopSearchBaseFragment fragment, boolean isLoadMore) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public final void callBack() {
        // A Robust patch that handles this method replaces the whole body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dropping the result here keeps a detached or closing screen from receiving a message it
        // can no longer show.
        if ((fragment.getActivity() == null) || (fragment.getActivity().isFinishing())) {
            return;
        }
        Message message = new Message();
        message.what = (isLoadMore ? 2 : 1);
        if (fragment.dataRequest.checkResponse()) {
            message.arg1 = 11;
        } else {
            message.arg1 = 10;
        }
        fragment.handler.sendMessage(message);
    }
}
