/*
 * Empties the identity card number field of its holder when the clear control is tapped, and
 * leaves the text alone when the holder has no numberEdit.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 清空身份证信息事件监听
 */
@NBSInstrumented
public final class IdentityCardClearClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IdentityCardViewHolder holder;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     */
    IdentityCardClearClickListener(final IdentityCardViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the patched path the field is not cleared, but the exit call still pairs with the
        // enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9137, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Setting the empty string fires the field's text watchers like any edit. If
        // IdentityCardTextWatcher is attached, it then hides the clear button.
        if (holder.numberEdit != null) {
            holder.numberEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
