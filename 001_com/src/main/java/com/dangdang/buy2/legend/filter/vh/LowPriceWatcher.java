/*
 * Counterpart of the high price watcher for the low field: each edit stores both prices in the
 * holder and its floor, reselects a matching option and schedules message 5000.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LowPriceWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFilterPriceVH owner;

    LowPriceWatcher(LegendFilterPriceVH owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 13996, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The high field is read too, since programmatic text changes made with watchers detached
        // do not refresh these strings.
        owner.lowPrice = owner.lowPriceEdit.getText().toString();
        owner.floor.minPrice = owner.lowPrice;
        owner.highPrice = owner.highPriceEdit.getText().toString();
        owner.floor.maxPrice = owner.highPrice;
        owner.selectMatchingOption();
        // Any pending message is dropped, so only the last edit within a second reaches
        // applyPriceRange, which is then called with false.
        owner.handler.removeCallbacksAndMessages(null);
        owner.handler.sendEmptyMessageDelayed(5000, 1000);
    }
}
