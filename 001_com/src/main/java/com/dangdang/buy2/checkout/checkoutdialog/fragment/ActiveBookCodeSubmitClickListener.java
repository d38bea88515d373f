/*
 * Handles the submit tap for a book code by copying the text of fragment.inputNumber into
 * fragment.bookCode. If that text is empty, it shows a toast asking for the password and does not
 * submit. Otherwise it calls fragment.activeBookCode(). bookCode is written before that call, so
 * the fragment field already holds the submitted text when activeBookCode runs.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActiveBookCodeSubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActiveBookCodeFragment fragment;

    ActiveBookCodeSubmitClickListener(ActiveBookCodeFragment activeBookCodeFragment) {
        this.fragment = activeBookCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports isSupported, a redirect set in changeQuickRedirect has already
        // handled the click. The body is then skipped, but the tracking calls at the end still
        // run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9571, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.fragment.bookCode = this.fragment.inputNumber.getText().toString();
            if (StringUtils.isEmpty(this.fragment.bookCode)) {
                ToastManager.getInstance(this.fragment.getContext()).show("请输入密码");
                // This early return skips the calls at the end of the method, so it repeats the
                // exit and tracking calls to keep the NBS click event closed and the click
                // reported.
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.fragment.activeBookCode();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
