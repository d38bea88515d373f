/*
 * Success callback for saving a signature in SettingSignatureFragmentDialog. It copies the
 * returned description into the shared DangInfo from DangInfoHolder, marks the dialog as changed
 * and closes it. Failure does nothing.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.model.CommunityUserInfo;
import com.dangdang.model.DangInfo;
import com.dangdang.request.BasicOperate;
import com.dangdang.utils.DangInfoHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SignatureSaveCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SettingSignatureFragmentDialog dialog;

    SignatureSaveCallback(SettingSignatureFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object object) {
        // The cast comes before the patch check so that the typed value can be handed to
        // PatchProxy. A result that is not a CommunityUserInfo throws ClassCastException here.
        CommunityUserInfo communityUserInfo = (CommunityUserInfo) object;
        if (PatchProxy.proxy(new Object[]{communityUserInfo}, this, changeQuickRedirect, false, 11194, new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (communityUserInfo != null) {
            DangInfo dangInfo = DangInfoHolder.getInstance().getDangInfo();
            if (dangInfo != null) {
                dangInfo.desc = communityUserInfo.desc;
            }
        }
        // Marking and dismissing run even when the result or the cached DangInfo is null, so any
        // success closes the dialog.
        SettingSignatureFragmentDialog.markChanged(dialog);
        dialog.dismiss();
    }

    @Override
    public final void onFailure() {
    }
}
