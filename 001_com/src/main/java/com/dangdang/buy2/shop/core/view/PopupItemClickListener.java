/*
 * Handles a tap on an entry inside a bottom-bar popup panel. It sends the entry's action to the
 * presenter with a tag that names both the parent bottom item and the entry, then dismisses the
 * popup if it is showing and resets the delegate's popup state.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.dangdang.buy2.shop.model.bottom.ShopItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 
* 面板上元素的点击事件 
*/
@NBSInstrumented
public final class PopupItemClickListener implements View.OnClickListener {
    /**
     * Robust hot-patch hook; a supported redirect replaces onClick's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final ShopMainViewDelegate delegate;
    final ShopItemModel item;
    final ShopItemModel parentItem;

    PopupItemClickListener(ShopMainViewDelegate delegate, ShopItemModel item, ShopItemModel parentItem) {
        this.delegate = delegate;
        this.item = item;
        this.parentItem = parentItem;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19509, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // For parent id 3 and item id 2 the tag reads "bottom=3#item=2".
        delegate.presenter.dispatchAction(item.action, "bottom=" + parentItem.id + "#item=" + item.id, item.params);

        // The dispatch happens before dismissal, and clearPopupState runs only when a showing
        // popup was actually dismissed.
        if (delegate.popupWindow != null && delegate.popupWindow.isShowing()) {
            delegate.popupWindow.dismiss();
            delegate.clearPopupState();
        }
        NBSActionInstrumentation.onClickEventExit();

    }


}
