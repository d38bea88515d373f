/*
 * Shows a long custom toast inflated from street_toast_layout, placed from the on-screen position
 * of the detail address field. The toast is stored in the activity's toast field, replacing any
 * earlier one held there.
 */
package com.dangdang.buy2.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StreetToastRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;

    StreetToastRunnable(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int[] location = new int[2];
        // getLocationOnScreen fills the array with the field's left and top; for example a field
        // at (32, 400) puts the toast at x 32 and y 400 plus 10dp converted to pixels.
        this.activity.detailAddressEdit.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        this.activity.toast = new Toast(this.activity.mContext);
        View toastView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.street_toast_layout, null,
                false);
        this.activity.toast.setView(toastView);
        this.activity.toast.setDuration(Toast.LENGTH_LONG);
        // 51 = Gravity.TOP | Gravity.LEFT: place the toast just below the detail address field
        this.activity.toast.setGravity(51, x, y + DensityUtils.dp2px(10.0f));
        this.activity.toast.show();
    }
}
