/*
 * Closes the order filter popup when its close button is tapped, by calling dismiss on the popup
 * given at construction.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 订单筛选popup中x按钮点击关闭popup
 */
@NBSInstrumented
public final class PopupDismissClickListener implements View.OnClickListener {

    PopupDismissClickListener(OrderFilterPopup pop) {
        popup = pop;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderFilterPopup popup;

    @Override
    public final void onClick(View v) {
        // The early patch return also calls onClickEventExit, so each enter stays matched by one
        // exit around the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21740, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
