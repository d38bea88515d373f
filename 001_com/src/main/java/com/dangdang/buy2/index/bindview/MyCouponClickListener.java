/*
 * Opens the section's my-coupon link with the section type as refer and source, using the Context
 * given at construction rather than the tapped view's.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponSectionHolder holder;
    final Context context;

    MyCouponClickListener(CouponSectionHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16201, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Read at click time, so the link comes from the latest bind. The holder shows this view
        // only when myCouponLink and its label are both non-empty.
        if (holder.couponData != null) {
            UrlDispatcher.getInstance().resolveAction(context, holder.couponData.myCouponLink).setRefer(holder.couponData.type).setSource(holder.couponData.type).start();
        }
    }
}
