/*
 * Completes a share that ShareDialogTask started once its image load ends. On success, the
 * drawable is converted to a bitmap and stored on the task's ShareInfo before the fragment selects
 * the share channel. On failure, the channel is selected anyway, so the share goes ahead with
 * whatever bitmap ShareInfo already holds.
 */
package com.dangdang.buy2.activities;

import android.graphics.drawable.Drawable;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageLoadCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareDialogTask task;
    final MobaShareFragment fragment;
    ShareImageLoadCallback(ShareDialogTask task, MobaShareFragment fragment) {
        this.task = task;
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 3448, new Class[]{Drawable.class}, Void.TYPE).isSupported)
            return;
        // The bitmap must be stored before selectChannelByKey runs, because that call receives the
        // same ShareInfo object.
        this.task.shareInfo.bitmap = ImageUtils.toBitmap(drawable);
        this.fragment.selectChannelByKey(this.task.shareInfo.channel, this.task.shareInfo, this.task.owner.activity);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3449, new Class[0], Void.TYPE).isSupported)
            return;
        super.onLoadFailed();
        // The failure path runs the same channel selection as the success path, only without
        // setting a new bitmap.
        this.fragment.selectChannelByKey(this.task.shareInfo.channel, this.task.shareInfo, this.task.owner.activity);
    }
}
