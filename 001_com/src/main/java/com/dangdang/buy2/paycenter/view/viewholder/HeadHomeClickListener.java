/*
 * Handles the head section's go-home tap, labelled "order floor - go to home page" in the log. It
 * calls the presenter's submitOrder, then logs a click event with the holder's context.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HeadHomeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultHeadViewHolder holder;
    final PayDataContract.Presenter presenter;

    HeadHomeClickListener(ResultHeadViewHolder holder, PayDataContract.Presenter presenter) {
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch skips both the presenter call and the event log, but still closes the
        // instrumentation.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17458, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The presenter is called first and the event is logged afterwards. If submitOrder throws,
        // the log line and the exit hook do not run.
        this.presenter.submitOrder();
        DebugLog.logEventDetailed(this.holder.context, 2271, 4044, "", "", 0, "floor=订单楼层-去首页");
        NBSActionInstrumentation.onClickEventExit();
    }
}
