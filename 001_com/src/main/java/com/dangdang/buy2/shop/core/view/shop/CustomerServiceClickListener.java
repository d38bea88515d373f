/*
 * Sends the "link_shop_service" action with an empty argument to the owning ShopInfoView's
 * presenter when the customer-service control is tapped. ShopInfoView.onResume installs it on the
 * shop_custom_service view. The NBS instrumentation enter and exit calls wrap the click whether or
 * not a Robust patch takes over.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CustomerServiceClickListener
        implements android.view.View.OnClickListener
{

    public static ChangeQuickRedirect redirector;
    final ShopInfoView owner;

    CustomerServiceClickListener(ShopInfoView shopinfoview)
    {
        owner = shopinfoview;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Object aobj[] = new Object[1];
        aobj[0] = view;

        if(!PatchProxy.proxy(aobj, this, redirector, false, 19540, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            owner.presenter.dispatchAction("link_shop_service", "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
