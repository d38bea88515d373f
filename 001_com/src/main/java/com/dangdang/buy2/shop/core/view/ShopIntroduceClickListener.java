/*
 * Handles a tap on the shop-introduction entry by sending the "link_shop_introduce" action with an
 * empty tag to the presenter.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 
* 店铺介绍点击事件 
*/
@NBSInstrumented
public final class ShopIntroduceClickListener implements View.OnClickListener {
    /**
     * Robust hot-patch hook; a supported redirect replaces onClick's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final ShopMainViewDelegate delegate;

    ShopIntroduceClickListener(ShopMainViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each return path calls onClickEventExit, keeping it paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19501, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        delegate.presenter.dispatchAction("link_shop_introduce", "");
        NBSActionInstrumentation.onClickEventExit();

    }
}
