/*
 * Click handler that opens the activity's tab popup below an anchor view. On Android 7.0 it places
 * the popup at computed window coordinates; elsewhere it uses a plain drop-down. Both the patched
 * path and the normal path close the NBS click event and report the click to Sensors analytics.
 */
package com.dangdang.business.activity;

import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TopSearchPopupClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    final View anchorView;
    final TopSearchBaseActivity activity;
    final View contentView;

    TopSearchPopupClickListener(TopSearchBaseActivity topSearchBaseActivity, View anchorView, View contentView) {
        this.activity = topSearchBaseActivity;
        this.anchorView = anchorView;
        this.contentView = contentView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The early-return path also calls onClickEventExit and trackViewOnClick, so the enter
        // call above is matched on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 1223, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 7.0 系统下手动计算锚点下方的位置显示弹框
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] pos = new int[2];
            anchorView.getLocationInWindow(pos);
            // The y offset is the anchor's top in the window plus its height. For example, top 200
            // and height 48 place the popup at x 0, y 248, just under the anchor.
            activity.tabPopup.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, anchorView.getHeight() + pos[1]);
        } else {
            activity.tabPopup.showAsDropDown(anchorView);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
