/*
 * Processes the OrderExpressRequest result for LogisticsQueryFragment. On success it stores the
 * express info, builds a NewWarnGoodsView for the order and the receiver's phone, and copies
 * packages, shopId and status into string fields. It then either loads the order detail or posts
 * message 12. On failure it posts 12 for error code 92 and 101 for any other code.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.NewWarnGoodsView;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.OrderExpressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsDetailCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment fragment;
    final OrderExpressRequest response;

    LogisticsDetailCallback(LogisticsQueryFragment logisticsQueryFragment, OrderExpressRequest orderExpressRequest) {
        this.fragment = logisticsQueryFragment;
        this.response = orderExpressRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10917, new Class[0], Void.TYPE).isSupported || this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        if (this.response.checkResponse()) {
            this.fragment.expressInfo = this.response.getOrderExpressInfo();
            // warnGoodsView is replaced on each successful response; WarnGoodsCloseClickListener
            // later calls loadWarnGoods on it.
            this.fragment.warnGoodsView = new NewWarnGoodsView(this.fragment.context, this.fragment.orderId, 1035, this.fragment.expressInfo.isSplitPackage);
            this.fragment.warnGoodsView.setPhone(this.fragment.expressInfo.receiverPhoneNum);
            this.fragment.orderPackages = this.fragment.expressInfo.orderPackages;
            this.fragment.expressNoText = "" + this.fragment.expressInfo.shopId;
            this.fragment.orderState = "" + this.fragment.expressInfo.status;
            // Only status 400 together with shopId 0 calls loadOrderDetail and sends no message
            // here. Status 400 with shopId 7 goes to message 12.
            if ("400".equals("" + this.fragment.expressInfo.status) && "0".equals(this.fragment.expressNoText)) {
                this.fragment.loadOrderDetail();
                return;
            } else {
                this.fragment.logisticsHandler.sendEmptyMessage(12);
                return;
            }
        }
        // Error code 92 posts the same message 12 as success, though expressInfo and the other
        // fields are not updated.
        if (this.response.getErrorCode() == 92) {
            this.fragment.logisticsHandler.sendEmptyMessage(12);
        } else {
            this.fragment.logisticsHandler.sendEmptyMessage(101);
        }
    }
}
