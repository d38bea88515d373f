/*
 * Handles the PaymentRecommendRequest result for the logistics fragment. It saves the request id
 * in pendingText, logs an event that carries that id, stores the recommended products, then posts
 * message 10 to the fragment's handler.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PaymentRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpressTraceCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment fragment;
    final PaymentRecommendRequest response;

    ExpressTraceCallback(LogisticsQueryFragment logisticsQueryFragment, PaymentRecommendRequest paymentRecommendRequest) {
        this.fragment = logisticsQueryFragment;
        this.response = paymentRecommendRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // Does nothing when the fragment has no activity or the activity is finishing, so no field
        // changes and no message goes out once the screen is gone.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10920, new Class[0], Void.TYPE).isSupported || this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        // pendingText is set before the log call, which builds its string from it;
        // BrandItemClickListener2 later appends it to product click traces.
        this.fragment.pendingText = this.response.getRequestId();
        DebugLog.logEventDetailed(this.fragment.getContext(), 1035, 6403, "", "", 0, "model_name=mb_transport_detail#requestid=" + this.fragment.pendingText);
        this.fragment.recommendProducts = this.response.getProducts();
        this.fragment.logisticsHandler.sendEmptyMessage(10);
    }
}
