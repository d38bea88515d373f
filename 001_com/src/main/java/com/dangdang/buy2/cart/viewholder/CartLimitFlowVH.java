/*
 * Hosts a LimitFlowView whose countdown is started on every bind and whose state is reset when the
 * holder is recycled, so a reused row does not carry over an old countdown. The callback is
 * attached once in the constructor through LimitFlowListenerImpl.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartLimitFlowVH extends BaseCartVH {
    public static ChangeQuickRedirect patchRedirect50;
    private LimitFlowView limitFlowView;

    public CartLimitFlowVH(Context context, View itemView) {
        super(context, itemView);
        limitFlowView = (LimitFlowView) itemView.findViewById(R.id.limitflow_layout);
        limitFlowView.setCallback(new LimitFlowListenerImpl(this));
    }

    @Override
    public final void bindData(CartNode data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect50, false, 7747, new Class[]{CartNode.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bound node is ignored; each bind just restarts the countdown.
        this.limitFlowView.startCountdown();
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect50, false, 7748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
        if (this.limitFlowView != null) {
            this.limitFlowView.resetState();
        }
    }
}
