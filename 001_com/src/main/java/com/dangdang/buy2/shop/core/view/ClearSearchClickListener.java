/*
 * Empties the shop search box of the owning ShopMainViewDelegate when the clear control is tapped.
 * The NBS action-instrumentation enter and exit calls wrap the whole click, so the exit call runs
 * whether or not a Robust patch takes over the body.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ClearSearchClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect redirector;
    final ShopMainViewDelegate delegate;

    ClearSearchClickListener(ShopMainViewDelegate delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Object aobj[] = new Object[1];
        aobj[0] = view;

        if(!PatchProxy.proxy(aobj, this, redirector, false, 19519, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            // Only the field's text changes. Focus and keyboard state are not touched here.
            delegate.searchEditText.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }


}
