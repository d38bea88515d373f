/*
 * A price-spike cell that holds a single text view, the minus sign. createView inflates it and
 * caches that TextView, which all three working setters rely on, so it must be called first. The
 * price text becomes the sign's text, and calls that set the tag or the width are accepted but
 * have no effect. As in the calculate cell, each working method defers to PatchProxy when the
 * proxy handles the call.
 */
package com.dangdang.buy2.magicproduct.widget.pricespike;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PriceSpikeMinusView implements PriceSpikeItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private TextView minusSignView;
    private Context context;

    /**
     * This cell has no tag view, so any tag text is discarded.
     */
    @Override
    public final void setTagText(String str) {
    }

    /**
     * The width stays as set by the inflated layout, and the requested value is ignored.
     */
    @Override
    public final void setWidth(int i) {
    }

    @Override
    public final View createView(@NonNull ViewGroup viewGroup) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 20011, new Class[]{ViewGroup.class, Boolean.TYPE}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        this.context = viewGroup.getContext();
        // Inflated without attaching it to the parent, so adding the view is left to the caller.
        this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.magic_new_price_spike_calculate_minus_sign_item, viewGroup, false);
        this.minusSignView = (TextView) this.rootView.findViewById(R.id.tv_magic_new_price_spike_minus_sign);
        return this.rootView;
    }

    @Override
    public final void setPriceText(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20012, new Class[]{String.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(str)) {
            // The string replaces the sign's text as it is, with no currency prefix and no span.
            // Empty input keeps the previous text.
            this.minusSignView.setText(str);
        }
    }

    @Override
    public final void setTextColor(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 20013, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.minusSignView.setTextColor(i);
        }
    }

    @Override
    public final void setTextSize(float f) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 20014, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            // Unlike the calculate cell, the one-argument setTextSize reads the value as sp, so
            // the size also follows the user's font scale.
            this.minusSignView.setTextSize(f);
        }
    }
}
