/*
 * Click handler for one row of the product collection list, bound to an adapter and a fixed row
 * position when it is built. On a click it checks the position against the fragment's current
 * wishes list and requires a nonzero stock_quantity, then branches on is_ebook. For e-books it
 * only calls AppConfig.isAvailable(), and any other item is passed to the fragment's removeWish.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.helper.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollectionBuyClickListener implements View.OnClickListener {
    final MyCollectionProductFragment.WishAdapter adapterHolder;
    final int position;
    public static ChangeQuickRedirect patchRedirect;

    CollectionBuyClickListener(MyCollectionProductFragment.WishAdapter adapterHolder, int position) {
        this.adapterHolder = adapterHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect reports the call as handled, the method returns early but still
        // calls onClickEventExit, so the exit stays paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11045, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (position >= 0 && position < adapterHolder.fragment.wishes.size()
                && adapterHolder.fragment.wishes.get(position).stock_quantity != 0) {
            if (adapterHolder.fragment.wishes.get(position).is_ebook) {
                AppConfig.isAvailable();
            } else {
                adapterHolder.fragment.removeWish(adapterHolder.fragment.wishes.get(position));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
