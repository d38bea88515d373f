/*
 * Click listener for the close button of the phone code view. Like the cancel button, it reports
 * onClose to the view's callback when one is set, so both buttons reach the callback through the
 * same method.
 */
package com.dangdang.verify.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭按钮点击监听
 */
@NBSInstrumented
public final class PhoneCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    /** 手机验证码view **/
    final PhoneCodeView view;

    /**
     * 构造函数
     * @param view 手机验证码view
     */
    PhoneCloseClickListener(PhoneCodeView view) {
        this.view = view;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Instrumentation enter is matched by exit plus click tracking on every return, including
        // when a hot patch takes over the call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 39454, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A missing callback makes the click a no-op apart from the tracking calls.
        if (view.callback != null) {
            view.callback.onClose();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
