/*
 * Builds the rows of the red-envelope detail list. Each create call inflates
 * checkout_dialog_red_envelope_detail_item and wraps it in a CheckoutRedEnvelopeItemVH. That
 * holder gets the owning CheckoutRedEnvelopeVH's context and the tag string fixed at construction.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RedEnvelopeItemFactory implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutRedEnvelopeVH envelopeHolder;
    final String envelopeTag;

    RedEnvelopeItemFactory(CheckoutRedEnvelopeVH checkoutRedEnvelopeVH, String str) {
        this.envelopeHolder = checkoutRedEnvelopeVH;
        this.envelopeTag = str;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(i)},
                (Object) this, changeQuickRedirect, false, 9982,
                new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        // The view type i is not used, so every call builds the same row. Inflation uses the
        // context passed in, while the row holder gets the envelope holder's context. With
        // attachToRoot false, the parent supplies layout params only.
        return proxy.isSupported ? (DDCommonVH) proxy.result : new CheckoutRedEnvelopeItemVH(this.envelopeHolder.context, LayoutInflater.from(context).inflate(R.layout.checkout_dialog_red_envelope_detail_item, viewGroup, false), this.envelopeTag);
    }
}
