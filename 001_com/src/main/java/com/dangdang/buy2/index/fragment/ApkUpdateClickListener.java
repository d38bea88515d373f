/*
 * Handles a tap on the APK update prompt by hiding the fragment's error layout and sending a
 * broadcast with a fixed action string, which any receiver registered for that action can pick up.
 * The fragment work sits between click-tracking enter and exit calls. A hot patch can take over
 * the whole click before the fragment is touched.
 */
package com.dangdang.buy2.index.fragment;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * apk 更新提示点击回调
 */
@NBSInstrumented
public final class ApkUpdateClickListener implements View.OnClickListener {
    /**
     * Patch hook passed to PatchProxy; when a patch supplies this click, proxy reports isSupported
     * and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;

    final IndexBaseFragment fragment;

    ApkUpdateClickListener(IndexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // A patched click never reaches the closing calls at the end, so it must close the
        // tracking pair here before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 16389, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return; }
        // The error layout is hidden before the broadcast goes out.
        fragment.hideErrorLayout();
        final Intent intent = new Intent();
        intent.setAction("dangdang.intent.apkUpdate.receiver");
        // Setting the package limits the broadcast to receivers inside this app's own package.
        intent.setPackage(fragment.getContext().getPackageName());
        fragment.getActivity().sendBroadcast(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
