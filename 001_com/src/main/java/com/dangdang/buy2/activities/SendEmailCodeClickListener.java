/*
 * Validates the typed email on BindEmailActivity. If the text is non-empty and matches the
 * activity's emailPattern regex, the listener prepares the activity and sends an EmailCodeRequest
 * asynchronously, with EmailCodeSentCallback handling the reply. Empty or malformed input is
 * answered with a toast and no request is sent. The instrumentation enter call at the top is
 * matched by an exit call and a tracking call on every return path.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.EmailCodeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SendEmailCodeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindEmailActivity activity;

    SendEmailCodeClickListener(BindEmailActivity activity) {
        this.activity= activity;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3461, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The empty check comes first, so a blank field gets the "enter an email" toast rather
        // than the format toast.
        if (!TextUtils.isEmpty(this.activity.emailInput.getText())) {
            if (this.activity.emailInput.getText().toString().matches(this.activity.emailPattern)) {
                BindEmailActivity.prepareRequest(activity);
                // The request carries the trimmed-nothing email text exactly as typed, and it
                // sends its own toast because setShowToast(true) is set next.
                EmailCodeRequest bindEmailRequest = new EmailCodeRequest(this.activity.mContext, true, this.activity.emailInput.getText().toString());
                bindEmailRequest.setShowToast(true);
                bindEmailRequest.asyncRequest(new EmailCodeSentCallback(this, bindEmailRequest));
            } else {
                ToastManager.with(this.activity.mContext).show("邮箱格式不正确");
            }
        } else {
            ToastManager.with(this.activity.mContext).show("请输入邮箱");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
