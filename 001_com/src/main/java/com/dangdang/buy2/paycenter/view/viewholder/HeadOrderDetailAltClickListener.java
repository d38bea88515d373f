/*
 * Passes the bound order's package-and-arrive-time link to the presenter's setPayStatus, along
 * with a fixed "view order" floor label. It differs from HeadOrderDetailClickListener only in
 * which OrderDetail link it passes.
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
public final class HeadOrderDetailAltClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultHeadViewHolder holder;
    final PayDataContract.Presenter presenter;
    /**
     * Order whose link is read when the click happens, so later changes to this object are
     * reflected.
     */
    final OrderDetail item;

    HeadOrderDetailAltClickListener(ResultHeadViewHolder holder, PayDataContract.Presenter presenter, OrderDetail item) {
        this.holder = holder;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17461, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The link is passed on without a null or empty check. How a missing link is handled is up
        // to setPayStatus.
        this.presenter.setPayStatus(this.item.getPackageAndArriveTimeLink(), "floor=订单楼层查看订单");
        NBSActionInstrumentation.onClickEventExit();
    }
}
