/*
 * Reuses the price row from PriceItemViewHolder and only changes the price text to a fixed color
 * after the parent has inflated the views.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HighlightPriceViewHolder extends PriceItemViewHolder {
    /**
     * This redirect slot is checked only by this class's createView; the parent's createView still
     * checks its own changeQuickRedirect when it is reached through super.
     */
    public static ChangeQuickRedirect changeQuickRedirect11;

    @Override
    public View createView(@NonNull ViewGroup parent, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { parent,new Byte(attachToRoot?(byte)1:(byte)0) }, this, changeQuickRedirect11, false, 9166, new Class[] { ViewGroup.class,Boolean.TYPE }, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = super.createView(parent, attachToRoot);
        // priceView is assigned inside super.createView, so this line must follow that call; a
        // later setTextColor on the parent can still replace this color.
        priceView.setTextColor(Color.parseColor("#353535"));
        return view;
    }

}
