/*
 * Runs on the background executor after ShareCodeCallback has filled the card. It waits, then
 * saves the card's content view to the callback's file path through a permission check that ends
 * in ShareCodePermissionCallback. Finally it posts the event that hides the loading indicator
 * under the same key.
 */
package com.dangdang.discovery.biz.communitytask.share;

import android.graphics.Bitmap;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ShowLoadingEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * @Description: 保存分享到本地
 */
public final class ShareCodeRunnable implements Runnable {

    final ShareCodeCallback callback;


    ShareCodeRunnable(ShareCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //休眠一段时间，等待图片加载后再截图
        try {
            // Blocks the current thread for 800 ms, which is why this runs on the background
            // executor and not the main thread.
            Thread.sleep(800);
            if (callback.contentView != null) {
                // The capture area is the whole content view, from (0,0) to its laid-out width and
                // height, stored as RGB_565, which has no alpha channel.
                CommonUtils.saveViewWithPermission(callback.owner.activityRef.get(),
                        callback.contentView, callback.filePath,
                        0, 0, callback.contentView.getWidth(), callback.contentView.getHeight(),
                        Bitmap.Config.RGB_565, new ShareCodePermissionCallback(this));
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached whether the save was started, skipped for a null view or interrupted, so the
        // indicator is hidden whenever the body runs.
        EventBus.getDefault().post(new ShowLoadingEvent(callback.loadingKey, false));
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
