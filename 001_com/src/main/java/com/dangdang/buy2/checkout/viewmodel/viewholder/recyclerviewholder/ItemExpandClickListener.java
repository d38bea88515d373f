/*
 * Handles the expand control on a single product row by calling the presenter's changeProductCount
 * with the row position and true. ItemToggleClickListener makes the same call with false, so the
 * presenter has one entry point whose flag separates the two directions. The position is fixed at
 * construction, so the listener reports the row as it was bound.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品展开事件监听
 */
@NBSInstrumented
public final class ItemExpandClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 父 holder
     */
    final CheckoutSingleProductViewHolder holder;
    /**
     * 商品展开回调
     */
    final CheckoutContract.Presenter listener;
    /**
     * 点击对应商品 position
     */
    final int position;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     * @param listener
     * @param position
     */
    ItemExpandClickListener(final CheckoutSingleProductViewHolder holder,
                            final CheckoutContract.Presenter listener,
                            final int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }


    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the patched path changeProductCount is not called, and the instrumentation exit still
        // runs before the return.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9132, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // true marks the expand direction, the counterpart of false in ItemToggleClickListener.
        listener.changeProductCount(position, true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
