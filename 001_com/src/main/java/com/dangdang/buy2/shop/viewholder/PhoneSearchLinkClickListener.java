/*
 * Sends the fixed "link_product_list" action through the search holder's callback when its link is
 * tapped, with no parameters beyond the tracking string.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PhoneSearchLinkClickListener implements View.OnClickListener {
    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    final PhoneSearchVH searchVH;

    PhoneSearchLinkClickListener(PhoneSearchVH phoneSearchVH) {
        this.searchVH = phoneSearchVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19910, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The tracking string carries "#type=hot", as the hot-search listener's does. A key of 3
        // gives "floor=3#type=hot" for both, so only the action name tells them apart.
        this.searchVH.callback.dispatchAction("link_product_list", "floor=" + this.searchVH.getTrackingKey() + "#type=hot");
        NBSActionInstrumentation.onClickEventExit();
    }
}
