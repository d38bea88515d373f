/*
 * Relays the result from a two-button checkout dialog to the callback set on its
 * ButtonsPopupPresenter, passing the path string and index unchanged. The callback is looked up
 * when the result arrives, so a callback replaced after the dialog opened still receives it, and a
 * null callback drops the result.
 */
package com.dangdang.buy2.checkout.popup;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MultiSelectCallback implements CouponContract.ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ButtonsPopupPresenter presenter;

    MultiSelectCallback(ButtonsPopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(@Nullable Object obj, int i) {
        String path = (String) obj;
        if (!PatchProxy.proxy(new Object[]{path, Integer.valueOf(i)}, this, changeQuickRedirect, false, 7989, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported && this.presenter.getCallback() != null) {
            this.presenter.getCallback().onResult(path, i);
        }
    }
}
