/*
 * Forwards a tap on the head section's action control to the presenter's cancelPay, wrapped in NBS
 * click instrumentation.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HeadActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultHeadViewHolder holder;
    final PayDataContract.Presenter presenter;

    HeadActionClickListener(ResultHeadViewHolder holder, PayDataContract.Presenter presenter) {
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch supports onClick, its version runs instead. onClickEventExit is still
        // called before returning so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17459, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Nothing is logged and no holder state is touched here; any visible change has to come
        // from the presenter.
        this.presenter.cancelPay();
        NBSActionInstrumentation.onClickEventExit();
    }
}
