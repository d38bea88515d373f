/*
 * Reacts to changes in a text field of ECardFragmentNew by checking totalPriceView's price, not
 * the changed text. A non-positive price hides the cart. A price of 9999 or more shows the
 * over-limit tip and greys the account button, while any lower price hides the tip and restores
 * the red background.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new Price text watcher.
     *
     * @param ecfn the ecfn
     */
    PriceTextWatcher(ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence cs, int start, int before, int count) {

        // A patched version, if installed, replaces the whole check below.
        if (PatchProxy.proxy(new Object[]{cs, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 10694, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The characters in cs are not read; the decision uses the price held by totalPriceView at
        // the moment the text changes.
        double price = this.fragment.totalPriceView.price;
        // A price of 0 hides the cart and then still falls through to the below-limit branch,
        // which hides the tip and sets the red background.
        if (price <= 0.0d) {
            this.fragment.setCartVisible(false);
        }
        // at or above 9999 the over-limit tip shows and the button is greyed
        if (price >= 9999.0d) {
            this.fragment.tipOverLayout.setVisibility(View.VISIBLE);
            this.fragment.accountText.setBackgroundColor(Color.parseColor("#b5b5b5"));
            // Returning here keeps the grey background from being overwritten by the red one
            // below.
            return;
        }
        // Below 9999, the tip is hidden and the red background is set, so a price that drops from
        // 12000 to 50 clears the greyed state.
        this.fragment.tipOverLayout.setVisibility(View.GONE);
        this.fragment.accountText.setBackgroundColor(Color.parseColor("#ff463c"));
    }
}
