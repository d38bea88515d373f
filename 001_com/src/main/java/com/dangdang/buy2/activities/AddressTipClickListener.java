/*
 * Handles a tap on one entry of the address tip popup in DeliveryAddActivity: it logs event 8151
 * with the floor, copies the tip's name and mobile number into the form, closes the popup and, for
 * a new address, calls showPickAddressDialog. The receiverFloor flag chosen at construction picks
 * both the logged floor and whether the name is copied.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.PopupWindow;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.AddressTipModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddressTipClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;
    /**
     * true logs floor=receiver and lets the tip fill the name field; false logs floor=mobile and
     * fills only the phone field.
     */
    final boolean receiverFloor;
    final AddressTipModel model;
    final PopupWindow window;

    AddressTipClickListener(DeliveryAddActivity activity, boolean receiver, AddressTipModel model, PopupWindow window) {
        this.activity = activity;
        this.receiverFloor = receiver;
        this.model = model;
        this.window = window;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The NBS enter call is matched by onClickEventExit and trackViewOnClick on both exit
        // paths, including the early return when the patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 4245, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.receiverFloor) {
            AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 8151, "floor=receiver");
        } else {
            AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 8151, "floor=mobile");
        }
        // Empty values never overwrite the form: for example a receiver tip with a name but an
        // empty mobile sets the name and leaves the phone text untouched.
        if (this.receiverFloor && !StringUtils.isEmpty(this.model.name)) {
            this.activity.nameEdit.setText(this.model.name);
        }
        if (!StringUtils.isEmpty(this.model.mobile)) {
            this.activity.phoneEdit.setText(this.model.mobile);
        }
        // The popup is closed first; the picker dialog follows only when isNewAdded is true, so
        // editing an existing address just closes the popup.
        this.window.dismiss();
        if (this.activity.isNewAdded) {
            this.activity.showPickAddressDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
