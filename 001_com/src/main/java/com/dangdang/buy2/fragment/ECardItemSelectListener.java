/*
 * Select handler for card list items. It records the tapped view and logs the item id. In cart
 * mode it routes the id to the fragment; otherwise it adds the item and plays an add-to-cart
 * animation from the tapped view to the cart icon.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.adapter.ECardAdapter;
import com.dangdang.buy2.model.ECardInfoWrapper;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.ECardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 电子卡列表 item 点击事件 - ECardItemSelectListener.
 */
public final class ECardItemSelectListener implements ECardAdapter.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardItemSelectListener(ECardFragment ecf) {
        this.fragment = ecf;
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, position}, this, patchRedirect, false, 12652, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // pid is converted to a string, so a pid of -1 becomes "-1" for the check below.
        String itemId = String
                .valueOf(((ECardEntity) ((ECardInfoWrapper) this.fragment.cardAdapter
                        .getData().get(position)).showObject).pid);
        // Stored before any branch because playAddCartAnimation reads selectedView as its starting
        // view.
        this.fragment.selectedView = view;
        AppLogger.logEvent(this.fragment.mContext,
                1894,
                4031, "", "", 0, "itemid="
                        + itemId);
        if (this.fragment.cartMode) {
            // In cart mode an id of "-1" logs a separate event and calls access$18000 instead of
            // access$14800.
            if (itemId.equals("-1")) {
                AppLogger.logEvent(fragment.mContext,
                        1894,
                        6940, "", "", 0, "");
                ECardFragment.access$18000(this.fragment);
                return;
            }
            ECardFragment.access$14800(this.fragment, itemId);
            return;
        }
        // Non-cart mode passes the id and position to access$14300, then animates straight away
        // without waiting for a response.
        ECardFragment.access$14300(this.fragment, itemId, position);
        this.fragment.playAddCartAnimation(
                this.fragment.animLayer,
                this.fragment.cartIcon,
                this.fragment.selectedView);
    }
}
