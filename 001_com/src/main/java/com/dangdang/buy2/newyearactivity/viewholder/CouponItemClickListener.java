/*
 * Click listener set on each coupon card's root view by CouponItemHolder.bindItem. It stores that
 * holder, and its onClick only opens and closes the click-instrumentation bracket.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponItemClickListener implements View.OnClickListener {
    final CouponViewHolder.CouponItemHolder itemHolder;

    CouponItemClickListener(CouponViewHolder.CouponItemHolder itemHolder) {
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
