/*
 * Handles the reply to the follow request sent by FollowClickListener. When the response check
 * passes, it switches the owning ProductQADetailFragment to the followed state and shows a success
 * toast.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final QaaUserOperationRequest request;
    final FollowClickListener owner;

    FollowCallback(FollowClickListener followClickListener, QaaUserOperationRequest qaaUserOperationRequest) {
        owner = followClickListener;
        request = qaaUserOperationRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On a failed check the fragment keeps its current state and no toast is shown here.
        if (request.checkResponse()) {
            owner.fragment.showFollowedState();
            ToastManager.getInstance(owner.fragment.getActivity()).showText("关注成功");
        }
    }
}
