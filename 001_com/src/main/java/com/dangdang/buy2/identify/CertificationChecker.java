/*
 * Entry point for the real-name certification check. It starts an asynchronous status request with
 * loading and toast UI turned off. CertificationCallback then receives the result and either shows
 * the identify dialog or calls the listener's next action. A null activity returns at once, so the
 * listener is not called in that case.
 */
package com.dangdang.buy2.identify;

import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 实名认证检测
 */
public final class CertificationChecker {
    public static ChangeQuickRedirect quickRedirect;

    public static void check(NormalActivity activity, NextActionListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, listener}, null, quickRedirect, true, 15092, new Class[]{NormalActivity.class, NextActionListener.class}, void.class).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        WeakReference<NormalActivity> activityWeakReference = new WeakReference<>(activity);
        CertificationRequest certificationRequest = new CertificationRequest(activity);
        certificationRequest.setShowLoading(false);
        certificationRequest.setShowToast(false);
        certificationRequest.asyncJsonRequest(new CertificationCallback(activityWeakReference,certificationRequest,activity,listener));
    }
}
