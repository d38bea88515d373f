/*
 * Shows the price statement dialog for a product row when it is tapped. It first reports an event
 * to the presenter through showResult with fixed codes and a label. It then asks for a styled
 * dialog built from the entity's price statement content, close button text and title.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 展示价格说明弹窗点击监听
 */
@NBSInstrumented
public final class PriceStatementClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutSingleProductViewHolder holder;
    final CheckoutContract.Presenter listener;
    final ProductsEntity entity;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     * @param listener
     * @param entity
     */
    PriceStatementClickListener(final CheckoutSingleProductViewHolder holder,
                                final CheckoutContract.Presenter listener,
                                final ProductsEntity entity) {
        this.holder = holder;
        this.listener = listener;
        this.entity = entity;
    }


    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9127, new Class[]{View.class}, Void.TYPE).isSupported) {
            // On the patched path neither the event nor the dialog is produced, and the exit call
            // still balances the enter call.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The event is reported before the dialog opens, and the codes and escaped label are
        // passed through unchanged.
        listener.showResult(2200, 7508, "floor=\u5355\u5546\u54c1\u5217\u8868#type=\u8fdb\u63d0\u793a\u5f39\u6846");
        // getPriceStatement() is read three times with no null check, so the listener belongs only
        // on rows whose entity carries a price statement. The fourth argument is null.
        listener.showStyledDialog(entity.getPriceStatement().getContent(),
                entity.getPriceStatement().getCloseButton(),
                entity.getPriceStatement().getTitle(), null);
        NBSActionInstrumentation.onClickEventExit();
    }
}
