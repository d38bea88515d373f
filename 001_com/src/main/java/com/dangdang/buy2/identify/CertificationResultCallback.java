/*
 * Runs when the certification status request finishes. It shows the identify dialog with the
 * returned URL when certification is needed, or otherwise hands control to the caller's
 * CertificationCallback. It does nothing when the activity is gone or finishing.
 */
package com.dangdang.buy2.identify;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class CertificationResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WeakReference activityRef;
    final NormalActivity activity;
    final CertificationCallback callback;
    final CertificationStatusRequest request;

    CertificationResultCallback(WeakReference weakReference, CertificationStatusRequest certificationStatusRequest, NormalActivity normalActivity, CertificationCallback certificationCallback) {
        this.activityRef = weakReference;
        this.request = certificationStatusRequest;
        this.activity = normalActivity;
        this.callback = certificationCallback;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // When a patch takes over this method, the patch's handling replaces the body below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activityRef == null) {
            return;
        }
        // The weakly held activity guards against acting for a collected or finishing screen; the
        // dialog itself is shown on the strongly held activity field.
        NormalActivity normalActivity = (NormalActivity) this.activityRef.get();
        if (normalActivity == null || normalActivity.isFinishing()) {
            return;
        }
        if (this.request.needCertification) {
            CertificationChecker.showIdentifyDialog(this.activity, this.request.certificationUrl);
        } else if (this.callback != null) {
            this.callback.callBack();
        }
    }
}
