/*
 * Shows the search text view and the search layer while the search field has focus, and hides both
 * with GONE when focus leaves. Only gaining focus logs a tracking event, with an empty payload;
 * losing focus logs nothing.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;

    SearchFocusListener(GiantMallActivity giantMallActivity) {
        this.activity = giantMallActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11415, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.activity.searchTextView.setVisibility(z ? View.VISIBLE : View.GONE);
            this.activity.searchLayerView.setVisibility(z ? View.VISIBLE : View.GONE);
            if (z) {
                this.activity.trackEvent(4606, "");
            }
        }
    }
}
