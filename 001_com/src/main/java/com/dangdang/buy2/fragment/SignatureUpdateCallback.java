/*
 * Callback for the signature update request. On success it copies the returned desc into the
 * cached DangInfo from DangInfoHolder, marks the dialog as changed and dismisses it. onFailure is
 * empty, so a failed update leaves the dialog open and the cache untouched.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.model.CommunityUserInfo;
import com.dangdang.business.model.DangInfo;
import com.dangdang.business.util.DangInfoHolder;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SignatureUpdateCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect quickRedirect;
    final SettingSignatureFragmentDialog dialog;

    SignatureUpdateCallback(SettingSignatureFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast comes before the patch check, so a result of another type throws
        // ClassCastException even when a patch would handle the call.
        CommunityUserInfo communityUserInfo = (CommunityUserInfo) obj;
        if (!PatchProxy.proxy(new Object[]{communityUserInfo}, this, quickRedirect, false, 13187, new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported) {
            // A null reply or missing cached info skips only the copy; the dialog is still
            // marked changed and dismissed.
            if (communityUserInfo != null) {
                DangInfo dangInfo = DangInfoHolder.getInstance().getDangInfo();
                if (dangInfo != null) {
                    dangInfo.desc = communityUserInfo.desc;
                }
            }
            // markChanged runs before dismiss, so the changed flag is set by the time the dialog
            // is dismissed.
            SettingSignatureFragmentDialog.markChanged(this.dialog);
            this.dialog.dismiss();
        }
    }

    @Override
    public final void onFailure() {
    }
}
