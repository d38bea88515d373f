/*
 * Receives the certification status response and decides what happens next. After the request has
 * filled its fields, it checks through the weak reference that the activity still exists and is
 * not finishing. If certification is needed, it logs event 9010 and shows the identify dialog with
 * the returned URL; otherwise it runs the caller's next action. A collected or finishing activity
 * ends the call silently, and so does a null listener when no certification is needed.
 */
package com.dangdang.buy2.identify;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class CertificationCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final WeakReference activityRef;
    final CertificationRequest certificationRequest;
    final NormalActivity activity;
    final NextActionListener listener;

    CertificationCallback(WeakReference weakReference, CertificationRequest certificationRequest, NormalActivity normalActivity, NextActionListener nextActionListener) {
        activityRef = weakReference;
        this.certificationRequest = certificationRequest;
        activity = normalActivity;
        listener = nextActionListener;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15094, new Class[0], void.class).isSupported) {
            return;
        }
        if (activityRef != null) {
            // Liveness is read through the weak reference, but the dialog is shown on the strongly
            // held activity field. CertificationChecker builds both from the same activity.
            NormalActivity activity = (NormalActivity) activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // needCertification and certificationUrl are set by CertificationRequest.hanler
                // before this callback runs.
                if (certificationRequest.needCertification) {
                    // 需要认证时弹出认证提示框
                    NormalActivity normalActivity = this.activity;
                    String url = certificationRequest.certificationUrl;
                    // This step is guarded by CertificationChecker's patch hook rather than this
                    // class's own. A patch that handles it replaces both the logging and the
                    // dialog.
                    if (!PatchProxy.proxy(new Object[]{normalActivity, url}, null, CertificationChecker.quickRedirect, true, 15093, new Class[]{NormalActivity.class, String.class}, void.class).isSupported) {
                        AppLogger.logEvent(normalActivity, normalActivity.getPageID(), 9010, "", "", 0, "");
                        IdentifyDialogFragment.newInstance(url, normalActivity.getPageID())
                                .show(normalActivity.getSupportFragmentManager(), "identify_dialog");
                    }
                } else if (listener != null) {
                    listener.doNextAction();
                }
            }
        }
    }
}
