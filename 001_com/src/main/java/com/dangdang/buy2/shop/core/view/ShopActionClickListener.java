/*
 * Handles a tap on a shop category action. It reports change code 100 to the presenter together
 * with two wrapped flags taken from the category node at tap time: whether it is selected and
 * whether it has an icon.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.model.category.ShopCategoryNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 
* 店铺操作点击事件 
*/
@NBSInstrumented
public final class ShopActionClickListener implements View.OnClickListener {
    /**
     * Robust hot-patch hook; a supported redirect replaces onClick's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final ShopMainViewDelegate delegate;
    final ShopCategoryNode model;

    ShopActionClickListener(ShopMainViewDelegate delegate, ShopCategoryNode model) {
        this.delegate = delegate;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19504, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flags are read when the tap happens, not when the listener is built, so later
        // changes to the node are reflected.
        delegate.presenter.onDataChanged(100, new ValueHolder(Boolean.valueOf(model.isSelected())), new ValueHolder(Boolean.valueOf(model.hasIcon())));
        NBSActionInstrumentation.onClickEventExit();

    }

}
