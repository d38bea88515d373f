/*
 * Click listener that closes the green-pack image preview. It removes PREVIEW_BAG_IMAGE from the
 * bound page state and then sets GIFT_PACK as the entered page.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 绿色包装预览点击监听器
 */
@NBSInstrumented
public final class GreenPackPreviewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutGreenPackPreviewFragment fragment;

    GreenPackPreviewClickListener(CheckoutGreenPackPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8284, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 关闭预览，返回礼品包装页
        fragment.bindLogic.bind().removePageName("PREVIEW_BAG_IMAGE");
        // This order is the reverse of the edit-card animation listener, which sets GIFT_PACK
        // first and removes its own page afterwards.
        fragment.bindLogic.bind().setEnterPageName("GIFT_PACK");
        NBSActionInstrumentation.onClickEventExit();
    }
}
