/*
 * Handles the community user info result on the settings screen. On success it copies a changed
 * signature into the cached DangInfo and shows it (shortened through the activity's ellipsize) or
 * hides it when blank, then loads the avatar into headPicView. Failure is ignored.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.image.ImageLoader;
import com.dangdang.model.CommunityUserInfo;
import com.dangdang.model.DangInfo;
import com.dangdang.request.BasicOperate;
import com.dangdang.utils.DangInfoHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDSetUpUserInfoCallback implements BasicOperate.Callback2 {
    final DDSetUpActivity activity;

    DDSetUpUserInfoCallback(final DDSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object object) {
        // The result is cast before the patch check so that a patch receives a typed
        // CommunityUserInfo; a null result stays null.
        CommunityUserInfo userInfo = (CommunityUserInfo) object;
        if (PatchProxy.proxy(new Object[]{userInfo}, this, patchRedirect, false, 3050, new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        DangInfo dangInfo = DangInfoHolder.getInstance().getDangInfo();
        // The update happens only when both objects exist, the new desc is not null and it differs
        // from the cached one. A missing desc therefore never clears the signature, but an empty
        // one does: cached "hi" and new "" differ, "" is stored, and the text is hidden.
        if (userInfo != null && dangInfo != null && userInfo.desc != null && !TextUtils.equals(userInfo.desc, dangInfo.desc)) {
            dangInfo.desc = userInfo.desc;
            if (!TextUtils.isEmpty(dangInfo.desc)) {
                // Shown text goes through activity.ellipsize, while the full desc stays in
                // dangInfo.
                this.activity.signatureText.setText(this.activity.ellipsize(dangInfo.desc));
                this.activity.signatureText.setVisibility(View.VISIBLE);
            } else {
                this.activity.signatureText.setVisibility(View.GONE);
            }
        }
        if (userInfo != null) {
            // The avatar loads whenever userInfo is present, even if no DangInfo is cached or the
            // desc did not change.
            ImageLoader.getInstance().loadWithOptions(this.activity, userInfo.face_img, this.activity.headPicView, this.activity.displayOptions, null);
        }
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
