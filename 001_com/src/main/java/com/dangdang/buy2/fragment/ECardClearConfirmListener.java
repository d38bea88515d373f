/*
 * Confirm-button handler for a dialog on the e-card page. What it resets depends on the fragment's
 * cartMode, and in both modes it then hides popupLayout and reports the click to Sensors tracking.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Iterator;

/**
 * 弹窗确认按钮监听 - ECardClearConfirmListener.
 */
public final class ECardClearConfirmListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardClearConfirmListener(ECardFragment f) {
        this.fragment = f;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 12641, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Cart mode marks every item in the cart adapter as checked before calling access$15500,
        // so that call sees the whole list selected.
        if (this.fragment.cartMode) {
            Iterator i = this.fragment.cartAdapter.getData().iterator();
            while (i.hasNext()) {
                ((CartProductEntity) i.next()).isChecked = true;
            }
            ECardFragment.access$15500(this.fragment);
        } else {
            // Non-cart mode empties the selected list, calls access$14600 with "0", resets the
            // selected panel and then redraws. Clearing the data before notifyDataSetChanged keeps
            // removed rows from being shown.
            this.fragment.selectedAdapter.getData().clear();
            ECardFragment.access$14600(this.fragment, "0");
            this.fragment.selectedPanel.reset();
            this.fragment.selectedAdapter.notifyDataSetChanged();
        }
        // Runs after either branch, so the popup closes whichever mode was active.
        this.fragment.popupLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
