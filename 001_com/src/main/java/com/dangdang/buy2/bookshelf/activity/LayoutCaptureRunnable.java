/*
 * Copies titleImage's width, top and left into the activity's title fields. These values are only
 * meaningful after the view has been laid out, because before layout Android's getWidth, getTop
 * and getLeft return 0.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 记录标题图片的宽度和位置
 */
public final class LayoutCaptureRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    final BookShelfMainActivity activity;

    LayoutCaptureRunnable(BookShelfMainActivity bookShelfMainActivity) {
        activity = bookShelfMainActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8379, new Class[0], Void.TYPE).isSupported) {
            activity.titleFullWidth = activity.titleImage.getWidth();
            activity.titleTop = activity.titleImage.getTop();
            activity.titleLeft = activity.titleImage.getLeft();
        }
    }
}
