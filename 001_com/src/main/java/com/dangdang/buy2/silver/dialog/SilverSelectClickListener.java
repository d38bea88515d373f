/*
 * Handles the confirm click of the select dialog by branching on the fragment's selectType. Type 1
 * opens this app's system settings page, and type 2 tags the clicked view and hands it to the
 * fragment's own click listener. Both cases then dismiss the dialog.
 */
package com.dangdang.buy2.silver.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SilverSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SilverSelectDialogFragment fragment;

    SilverSelectClickListener(SilverSelectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch for this method is installed, the proxy reports isSupported and the
        // original body is skipped. The instrumentation exit and click tracking still run, so
        // every onClickEventEnter is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 23876, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (fragment.selectType) {
            case 1:
                // open this app's system settings page
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", fragment.mContext.getPackageName(), null);
                intent.setData(uri);
                // If no activity can take the settings intent, the exception is only printed and
                // the dialog is still dismissed below.
                try {
                    fragment.mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragment.dismiss();
                break;
            case 2:
                v.setTag(9);
                // Integer.MIN_VALUE is accepted as a keyed tag because Android rejects keys whose
                // top byte is below 2, and here that byte is 0x80. The receiving listener gets the
                // plain tag 9 plus clickTag under this key.
                v.setTag(Integer.MIN_VALUE, fragment.selectData.clickTag);
                fragment.clickListener.onClick(v);
                fragment.dismiss();
                break;
            // Any other selectType does nothing and leaves the dialog open.
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
