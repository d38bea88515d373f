/*
 * Opens the product page for a tapped card. Only view type 1 is acted on. The card's pid becomes a
 * product action, which the app's URL dispatcher routes and navigates to using the fragment's
 * context.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.ECardInfoWrapper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ECardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品点击后跳转商品页的监听器
 */
public final class ECardProductClickListener implements org.byteam.superadapter.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragmentNew fragment;

    ECardProductClickListener(final ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 10710, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only clicks with viewType equal to 1 are handled. position indexes the adapter data.
        if (viewType == 1) {
            // The adapter entry at position must wrap an ECardEntity in showObject, or the cast
            // fails.
            ECardEntity eCardEntity = (ECardEntity) fragment.cardAdapter.getData().get(position).showObject;
            // A pid of -1 does not navigate, so the tap does nothing. A pid of 42 routes to the
            // product action built from "42".
            if (eCardEntity.pid != -1) {
                UrlDispatcher.getInstance().route(fragment.mContext, NormalActivity.generateProductAction(String.valueOf(eCardEntity.pid))).navigate();
            }
        }
    }
}
