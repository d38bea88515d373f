/*
 * Sets up the security center's account-cancellation row from the cancel-status reply. When the
 * model's cancelled flag is set, the row is shown. It is then either locked as already applied
 * for, or made tappable so a tap opens the cancellation flow.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.CancelStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelAccountCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecurityCenter securityCenter;
    final CancelStatusRequest model;
    CancelAccountCallback(SecurityCenter securityCenter, CancelStatusRequest model) {
        this.securityCenter = securityCenter;
        this.model = model;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5268, new Class[0], Void.TYPE).isSupported)
            return;

        // With the flag unset, the row's visibility, text and listener are left as they were.
        if(model.cancelled) {
            ViewUtils.setVisibility(securityCenter.cancelButton, View.VISIBLE);
            // An applyStatus of "1" marks a submitted request: the arrow is hidden, the text turns
            // grey and the listener is removed, so taps do nothing. Any other value shows the
            // arrow and wires CancelAccountClickListener.
            if(model.applyStatus.equals("1")) {
                ViewUtils.setVisibility(securityCenter.cancelArrow, View.GONE);
                securityCenter.cancelText.setText("注销申请已提交");
                securityCenter.cancelText.setTextColor(Color.parseColor("#999999"));
                securityCenter.cancelButton.setOnClickListener(null);
            } else {
                ViewUtils.setVisibility(securityCenter.cancelArrow, View.VISIBLE);
                securityCenter.cancelText.setText("申请注销");
                securityCenter.cancelButton.setOnClickListener(new CancelAccountClickListener(this));
            }
        }
    }
}
