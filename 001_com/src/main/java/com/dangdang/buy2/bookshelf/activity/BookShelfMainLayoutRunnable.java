/*
 * Copies the title image's laid-out geometry into fields of the main activity for later use.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 记录标题图片的位置与宽度
 *
 */
public final class BookShelfMainLayoutRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfMainActivity activity;

    BookShelfMainLayoutRunnable(BookShelfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // View getters report 0 until the view has been laid out, so these values are only
        // meaningful when this runs after layout. containerHeight receives the image's width.
        this.activity.containerHeight = this.activity.titleImage.getWidth();
        this.activity.titleTop = this.activity.titleImage.getTop();
        this.activity.titleLeft = this.activity.titleImage.getLeft();
    }
}
