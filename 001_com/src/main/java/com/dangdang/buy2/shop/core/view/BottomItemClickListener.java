/*
 * Handles a tap on a bottom-bar entry. It hides the soft keyboard, lets the main delegate handle
 * the item first, and only when the delegate declines does it send the item's action to the
 * presenter, tagged with the bottom id.
 */
package com.dangdang.buy2.shop.core.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.shop.model.bottom.ShopItemModel;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 
* 底部活动点击事件 
*/
@NBSInstrumented
public final class BottomItemClickListener implements View.OnClickListener {
    /**
     * Robust hot-patch hook; a supported redirect replaces onClick's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final ShopMainViewDelegate delegate;
    final ViewGroup container;
    final ShopItemModel item;

    BottomItemClickListener(ShopMainViewDelegate delegate, ViewGroup container, ShopItemModel item) {
        this.delegate = delegate;
        this.container = container;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each return path calls onClickEventExit, keeping it paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19508, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The cast requires the delegate's context to be an Activity.
        CommonUtils.hideSoftInput((Activity) delegate.context);

        // A false return from handleBottomItem means it did not handle the item; dispatch then
        // gets a tag such as "bottom=7" for item id 7.
        if (!delegate.handleBottomItem(container, item)) {
            delegate.presenter.dispatchAction(item.action, "bottom=" + item.id, item.params);
        }
        NBSActionInstrumentation.onClickEventExit();

    }
}
