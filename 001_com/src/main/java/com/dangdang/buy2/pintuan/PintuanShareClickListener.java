/*
 * Opens the share dialog for the group-buy home page. A click casts the fragment's host activity
 * to NormalActivity and shows the dialog that ShareDialogHelper2 builds for share type code
 * CODE_5. The click runs inside the usual monitoring, Sensors Data tracking and Robust hot-patch
 * handling.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.constants.Constants;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 拼团页面分享按钮点击事件监听器
 *
 */
@NBSInstrumented
public final class PintuanShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Fragment.
     */
    final PintuanHomeFragment fragment;

    /**
     * Instantiates a new Pintuan share click listener.
     *
     * @param fragment the fragment
     */
    PintuanShareClickListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch handles the click, no dialog is created here, and only the exit and
        // tracking calls run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20894, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The cast requires the host to be a NormalActivity, since any other activity type throws
        // ClassCastException, and a detached fragment passes null to create.
        ShareDialogHelper2.create((NormalActivity) fragment.getActivity(), Constants.TypeCodes.CODE_5).show();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
