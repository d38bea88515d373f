/*
 * Dismisses the checkout warning when its close control is tapped, by calling the presenter's
 * dismissWarning. The dismissal goes entirely through the presenter; the holder is stored but not
 * touched in onClick.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 关闭事件监听
 */
@NBSInstrumented
public final class WarnClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutWarnViewHolder holder;
    final CheckoutContract.Presenter listener;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     * @param listener
     */
    WarnClickListener(final CheckoutWarnViewHolder holder, final CheckoutContract.Presenter listener) {
        this.holder = holder;
        this.listener = listener;
    }


    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the patched path dismissWarning is skipped, but onClickEventExit still runs so the
        // instrumentation pair stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9134, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The presenter alone decides how the warning disappears. This listener changes no view
        // state itself.
        listener.dismissWarning();
        NBSActionInstrumentation.onClickEventExit();
    }
}
