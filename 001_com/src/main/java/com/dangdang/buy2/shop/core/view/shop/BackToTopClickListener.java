/*
 * Smoothly scrolls the owning ShopInfoView's list back to its first item when the back-to-top
 * control is tapped. ShopInfoView.onResume attaches it, and ShopInfoView.onListIdle shows the
 * control only while the first visible position is past 1.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackToTopClickListener
        implements android.view.View.OnClickListener
{

    public static ChangeQuickRedirect redirector;
    final ShopInfoView owner;

    BackToTopClickListener(ShopInfoView shopinfoview)
    {
        owner = shopinfoview;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Object aobj[] = new Object[1];
        aobj[0] = view;

        if(!PatchProxy.proxy(aobj, this, redirector, false, 19539, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            // Animates to adapter position 0, the top of the list. ShopHomeView.scrollToPosition
            // jumps without animation instead.
            owner.recyclerView.smoothScrollToPosition(0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
