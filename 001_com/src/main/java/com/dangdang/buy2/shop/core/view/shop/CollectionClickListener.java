/*
 * Passes a tap on the shop's collection control to the presenter as data-change event 100, with
 * the node's selected state and icon state. Both values are read at click time from the
 * ShopCategoryNode that ShopInfoView.bindHeader passed in. Each bind installs a new listener
 * holding the node from that bind.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.view.View;

import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.model.category.ShopCategoryNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollectionClickListener
        implements android.view.View.OnClickListener
{

    public static ChangeQuickRedirect redirector;
    final ShopInfoView owner;
    final ShopCategoryNode item;

    CollectionClickListener(ShopInfoView shopinfoview, ShopCategoryNode shopcategorynode)
    {
        owner = shopinfoview;
        item = shopcategorynode;

    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Object aobj[] = new Object[1];
        aobj[0] = view;

        if(!PatchProxy.proxy(aobj, this, redirector, false, 19543, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            // The first ValueHolder wraps isSelected and the second wraps hasIcon, as Boolean
            // objects. bindHeader uses the same pair to choose the tips icon's visibility.
            owner.presenter.onDataChanged(100, new ValueHolder(Boolean.valueOf(item.isSelected())), new ValueHolder(Boolean.valueOf(item.hasIcon())));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
