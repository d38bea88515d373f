/*
 * Bound to one setting row, this listener forwards each toggle of that row's switch to
 * ActivityPushMsgSetting.changePushSwitch. It passes the switch, the new state and the row's
 * typeId, then records the toggle as a view click for analytics.
 */
package com.dangdang.buy2.activities;

import android.widget.CompoundButton;

import com.dangdang.model.PushMsgSetting;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Passes a switched push message setting on to the activity.
 */
public final class PushMsgCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityPushMsgSetting.PushMsgAdapter adapter;
    final PushMsgSetting setting;

    PushMsgCheckedChangeListener(ActivityPushMsgSetting.PushMsgAdapter pushMsgAdapter,
                                 PushMsgSetting item) {
        adapter = pushMsgAdapter;
        setting = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The boolean is passed to the patch boxed as a Byte, 1 for checked and 0 for unchecked,
        // while the declared parameter type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3154,
                new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // The activity is reached through the adapter that created this listener.
        ActivityPushMsgSetting.changePushSwitch(adapter.activity, buttonView, isChecked,
                setting.typeId);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
