/*
 * Handles the reply to an add-to-cart request for AddCartActivity. On success it shows a success
 * toast and publishes the cart's product total, both as a cart-count message and as a stored
 * value. On failure it shows the server's error message. In both cases the activity then finishes
 * with the response's error code and message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddCartMessageCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final AddCartActivity activity;
    final AddCartRequest response;

    AddCartMessageCallback(AddCartActivity activity, AddCartRequest response) {
        this.activity = activity ;
        this.response = response ;
    }

    @Override
    public final void callBack() {
        // Once the activity is finishing nothing runs, so no toast or result is produced for a
        // closing screen.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3323, new Class[0], Void.TYPE).isSupported || this.activity.isFinishing()) {
            return;
        }
        if (this.response.checkResponseAndShowMsg(this.activity.mContext)) {
            ToastManager.getInstance(this.activity.mContext).show(this.activity.getString(R.string.add_success));
            int cartCount = this.response.productTotal;
            DDBusinessUtils.sendCartCountMsg(this.activity.mContext, cartCount, false);
            // The count is stored as text, so a productTotal of 3 is saved as "3".
            DataHelper.saveCartCount(this.activity.mContext, String.valueOf(cartCount));
        } else {
            ToastManager.getInstance(this.activity.mContext).show(this.response.getErrorMsg());
        }
        this.activity.finishWithResult(this.response.getErrorCode(), this.response.getErrorMsg());
    }
}
