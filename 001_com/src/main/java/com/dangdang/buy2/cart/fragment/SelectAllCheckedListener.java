/*
 * Applies a select-all checkbox to the reduce-price fragment. Every product's checked flag is set
 * to the box's state, then the adapter redraws, the confirm button is updated and the choice is
 * logged as an event. A product list that ListUtils judges empty ends the handler before any of
 * this.
 */
package com.dangdang.buy2.cart.fragment;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public final class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CartReducePriceFragment fragment;

    SelectAllCheckedListener(CartReducePriceFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The boolean is passed to the Robust proxy as a byte, and a handled patch ends the call.
        if (PatchProxy.proxy(new Object[]{compoundButton, isChecked ? (byte)1 : (byte)0}, this, changeQuickRedirect, false, 7449, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String str;
        if (ListUtils.isEmpty(fragment.products)) {
            return;
        }

        Iterator iterator = fragment.products.iterator();
        while (iterator.hasNext()) {
            ((CartProduct2) iterator.next()).checked = isChecked;
        }
        // The flags are written first, so the redraw and the confirm button both see the new
        // states.
        fragment.adapter.notifyDataSetChanged();
        fragment.updateConfirmButton(isChecked);
        // The logged detail string depends on the new state, so checking and unchecking are
        // recorded as separate events.
        if (isChecked) {
            str = "status=勾选";
        } else {
            str = "status=反勾选";
        }
        DebugLog.logEventDetailed(fragment.getContext(), 1023, 8813, "", "", 0, str);
    }
}
