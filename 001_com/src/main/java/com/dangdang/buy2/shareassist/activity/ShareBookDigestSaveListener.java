/*
 * Reports the outcome of saving the digest image to the user. Success shows the save-success toast
 * and then calls the activity's dismiss. Failure only shows the save-fail toast, without calling
 * dismiss.
 */
package com.dangdang.buy2.shareassist.activity;

import com.dangdang.business.image.ImageSaveListener;
import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 保存结果监听
 */
public final class ShareBookDigestSaveListener implements ImageSaveListener {

    public static ChangeQuickRedirect patchRedirect;

    final ShareBookDigestActivity activity;

    ShareBookDigestSaveListener(ShareBookDigestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22793, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastManager.show(activity.getString(R.string.save_success));
        activity.dismiss();
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22794, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastManager.show(activity.getString(R.string.save_fail));
    }
}
