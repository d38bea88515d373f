/*
 * Click listener that opens the green-pack link of the gift-pack fragment's current package
 * through UrlDispatcher, using the fragment's mContext. NBS click instrumentation is wrapped
 * around the work.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 绿包链接点击监听器
 */
@NBSInstrumented
public final class GreenPackLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutGiftPackFragment fragment;

    GreenPackLinkClickListener(CheckoutGiftPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8273, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The exit call is repeated on this early-return path so that each enter is paired
            // with an exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // currentPackage must already be set when this click arrives, because its green-package
        // URL is read without a null check.
        UrlDispatcher.getInstance().route(fragment.mContext, fragment.currentPackage.getGreenPackageUrl()).open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
