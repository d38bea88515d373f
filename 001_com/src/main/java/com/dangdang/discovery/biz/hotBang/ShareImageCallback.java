/*
 * Fills in the activity's share data once the share image loads: the drawable is converted to a
 * string and stored in imageData, and imageUrl is taken from the "share_image" config entry.
 */
package com.dangdang.discovery.biz.hotBang;

import android.graphics.drawable.Drawable;

import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片结果回调
 */
public final class ShareImageCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookHotBangActivity activity;

    ShareImageCallback(BookHotBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadCompleted(Drawable resource) {
        if (PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 31205, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // HotBangInfoCallback assigns shareInfo just before starting this load, so the field is
        // already set when the image arrives.
        activity.shareInfo.imageData = StringUtils.drawableToString(resource);
        activity.shareInfo.imageUrl = ImageFileHelper.getConfig("share_image");
    }
}
