/*
 * Builds view holders for the red-envelope fragment's list. Each call inflates the red-envelope
 * item layout and wraps it in a new CheckoutRedEnvelopeVH.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutRedEnvelopeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RedEnvelopeVHCreator implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutRedEnvelopeFragment fragment;

    RedEnvelopeVHCreator(CheckoutRedEnvelopeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup container, int itemType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, container, Integer.valueOf(itemType)}, this, changeQuickRedirect, false, 9734, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // The row is inflated with the given context against the container but is not attached, so
        // the list can add it. itemType has no effect on the result.
        View view = LayoutInflater.from(context).inflate(R.layout.checkout_dialog_red_envelope_item, container, false);
        // The holder gets the fragment's context, not the context passed to create.
        return new CheckoutRedEnvelopeVH(this.fragment.getContext(), view);
    }
}
