/*
 * Handles the collapse control on a single product row by calling the presenter's
 * changeProductCount with the row position and false. It mirrors ItemExpandClickListener, which
 * passes true for the same position.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品收起点击监听
 */
@NBSInstrumented
public final class ItemToggleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * the holder
     */
    final CheckoutSingleProductViewHolder holder;

    /**
     * the listener
     */
    final CheckoutContract.Presenter listener;

    /**
     * Adapter position captured when the listener was built. It is passed to the presenter
     * unchanged, so it reflects the row as bound at that moment.
     */
    final int position;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     * @param listener
     * @param position
     */
    ItemToggleClickListener(final CheckoutSingleProductViewHolder holder,
                            final CheckoutContract.Presenter listener,
                            final int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }


    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9130, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // false selects the collapse direction. The holder is not consulted, so the presenter
        // alone decides what the row shows next.
        listener.changeProductCount(position, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
