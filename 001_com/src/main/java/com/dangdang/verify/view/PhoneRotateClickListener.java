/*
 * Submit click listener for the rotate image captcha within the phone code flow. It reads the
 * rotate view's verify result and key and passes both to the phone view's callback through
 * onRotateVerify.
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
 * 旋转验证码提交时的点击事件
 */
@NBSInstrumented
public final class PhoneRotateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    /** 手机验证码view **/
    final PhoneCodeView phoneView;
    /** 旋转验证码view **/
    final RotateImgCodeView rotateView;

    /**
     * 构造函数
     * @param phoneView 手机验证码view
     * @param rotateView 旋转验证码view
     */
    PhoneRotateClickListener(PhoneCodeView phoneView, RotateImgCodeView rotateView) {
        this.phoneView = phoneView;
        this.rotateView = rotateView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Instrumentation enter and exit plus click tracking bracket both the patched and the
        // normal path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, PhoneRotateClickListener.patchRedirect, false, 39456, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The result and key are read at click time, so they reflect the rotation made up to this
        // tap. phoneView.callback must already be set, because it is called without a null check.
        phoneView.callback.onRotateVerify(this.rotateView.getVerifyResult(), this.rotateView.getVerifyKey());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
