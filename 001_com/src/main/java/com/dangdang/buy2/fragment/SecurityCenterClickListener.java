package com.dangdang.buy2.fragment;

import android.content.DialogInterface;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class SecurityCenterClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardPasswordCallback owner;

    SecurityCenterClickListener(GiftCardPasswordCallback callback) {
        owner = callback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog click is tracked on both return paths, whether or not a patch handles the
        // click.
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 12741, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The activity is read from the fragment when the button is clicked rather than stored, so
        // it is the fragment's host at that moment.
        UrlDispatcher.getInstance().resolveAction(owner.fragment.getActivity(), "securitycenter://").execute();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
