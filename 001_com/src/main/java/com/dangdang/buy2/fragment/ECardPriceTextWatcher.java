/*
 * Text watcher on the amount input. On each change it reads priceInput.price and updates the
 * detail section, the over-limit tip and the buy button colour. beforeTextChanged and
 * afterTextChanged do nothing.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 金额输入框文字变化事件 - ECardPriceTextWatcher.
 */
public final class ECardPriceTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardPriceTextWatcher(ECardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, patchRedirect, false, 12637, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The price is read from priceInput rather than parsed from s, so the result depends on
        // priceInput.price already holding the new value.
        double price = this.fragment.priceInput.price;
        // Zero or negative amounts collapse the detail section; a positive amount leaves it as it
        // is.
        if (price <= 0) {
            this.fragment.setDetailExpanded(false);
        }
        // 9999 or more shows the tip and turns the button grey, while anything lower hides the tip
        // and turns it red; for example, 9999 is grey and 9998.99 is red. Both branches set state
        // on every change, so the display follows the latest price.
        if (price >= 9999) {
            this.fragment.overLimitTip.setVisibility(View.VISIBLE);
            this.fragment.buyButton.setBackgroundColor(Color
                    .parseColor("#b5b5b5"));
        } else {
            this.fragment.overLimitTip.setVisibility(View.GONE);
            this.fragment.buyButton.setBackgroundColor(Color
                    .parseColor("#ff463c"));
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
