/*
 * Opens the delete menu for the tab currently shown in the auto-delete dialog. It reads that tab's
 * button info, and shows nothing when there is none. Otherwise it logs the click with the tab
 * index and shows a DeleteMenuDialogFragment built from the button parameters in the dialog's
 * child fragment manager. It then wires the menu's options to a DeleteMenuItemClickListener.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DeleteMenuOpenListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AutoDeleteCollectDialogFragment autoDeleteFragment;

    DeleteMenuOpenListener(AutoDeleteCollectDialogFragment autoDeleteFragment) {
        this.autoDeleteFragment = autoDeleteFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10715, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // currentTab indexes tabFragments directly, so it must stay within the list's bounds when
        // this runs.
        CollectButtonInfo buttonInfo = autoDeleteFragment.tabFragments.get(autoDeleteFragment.currentTab).getButtonInfo();
        if (buttonInfo != null) {
            // The tab index goes into the extra text, for example "tab=1" for the second tab.
            AppLogger.logEvent(autoDeleteFragment.mContext, 2222, 7910, "", "", 0, "tab=" + autoDeleteFragment.currentTab);
            DeleteMenuDialogFragment dialogFragment = DeleteMenuDialogFragment.newInstance(buttonInfo.btnParams);
            dialogFragment.show(autoDeleteFragment.getChildFragmentManager(), "DELETE_TAG");
            // The option listener is set in the same click handling as show(), so it is in place
            // before any option can be tapped.
            dialogFragment.setListener(new DeleteMenuItemClickListener(this, dialogFragment));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
