/*
 * Passes the bound order's receiver-address link to the presenter's setPayStatus, along with the
 * same fixed "view order" floor label that HeadOrderDetailAltClickListener uses.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.OrderDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HeadOrderDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultHeadViewHolder holder;
    final PayDataContract.Presenter presenter;
    /**
     * Order whose receiver-address link is read when the click happens, not when the listener is
     * built.
     */
    final OrderDetail item;

    HeadOrderDetailClickListener(ResultHeadViewHolder holder, PayDataContract.Presenter presenter, OrderDetail item) {
        this.holder = holder;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17460, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The link goes to the presenter unchecked, so an empty or null value reaches setPayStatus
        // as it is.
        this.presenter.setPayStatus(this.item.getReceiverAddressLink(), "floor=订单楼层查看订单");
        NBSActionInstrumentation.onClickEventExit();
    }
}
