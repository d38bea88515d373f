/*
 * Handles a tap on the installment row of the checkout list. It asks the presenter to toggle the
 * installment choice for the row at its stored position, then has the row's holder redraw from the
 * row model. The holder, presenter, position and model are fixed when the listener is built. A
 * listener created for one binding keeps reporting that same position and model.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 分期点击监听
 */
@NBSInstrumented
public final class AffirmClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Holder.
     */
    final AffirmViewHolder holder;
    final CheckoutContract.Presenter listener;
    final int position;
    final CheckoutListModel model;


    /**
     * Instantiates a new Affirm click listener.
     * <p>
     * 初始化父引用和其他字段
     * </p>
     *
     * @param holder   the holder
     * @param listener the listener
     * @param position the position
     * @param model    the model
     */
    AffirmClickListener(final AffirmViewHolder holder,
                        final CheckoutContract.Presenter listener,
                        final int position,
                        final CheckoutListModel model) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.model = model;
    }


    /**
     * 点击分期，更新ui。
     *
     * @param view
     */
    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the body below is skipped.
        // onClickEventExit is still called before returning, so every onClickEventEnter has a
        // matching exit on both paths.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9072, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The toggle is requested before the holder refreshes, so updateAffirmState reads the
        // model only after the presenter has acted on this position.
        listener.toggleAffirm(position);
        holder.updateAffirmState(model);
        NBSActionInstrumentation.onClickEventExit();
    }
}
