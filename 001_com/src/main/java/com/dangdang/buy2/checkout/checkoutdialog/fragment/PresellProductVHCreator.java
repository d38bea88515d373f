/*
 * Builds the view holder for product rows in the presell dialog's list. It inflates the presell
 * product layout and wraps the result in a PresellProductVH.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.PresellProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PresellProductVHCreator implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutPresellDialog dialog;

    PresellProductVHCreator(CheckoutPresellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup container, int itemType) {
        // itemType is boxed only so it can be passed to the proxy. The normal path ignores it, so
        // every item type gets the same kind of holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, container, Integer.valueOf(itemType)}, this, changeQuickRedirect, false, 9722, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // attachToRoot is false, so the list adds the row itself. The container is still used to
        // supply layout params during inflation.
        return new PresellProductVH(context, LayoutInflater.from(context).inflate(R.layout.checkout_out_of_presell_product, container, false));
    }
}
