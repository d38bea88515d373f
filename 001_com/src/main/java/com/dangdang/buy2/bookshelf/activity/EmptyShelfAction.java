package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.listener.ActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 空书架时跳转到书架搜索
 */
public final class EmptyShelfAction implements ActionListener {

    public static ChangeQuickRedirect patchRedirect;

    final BookShelfMainActivity activity;

    EmptyShelfAction(BookShelfMainActivity bookShelfMainActivity) {
        activity = bookShelfMainActivity;
    }

    @Override
    public final void onAction() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8384, new Class[0], Void.TYPE).isSupported) {
            // Request code 100 identifies this launch when a result comes back. The log call runs
            // right after the launch is started.
            UrlDispatcher.getInstance().resolveAction(activity.mContext, "bookshelfsearch://").setRequestCode(100).start();
            // 上报数据
            AppLogger.logEvent(activity.mContext, activity.getPageID(), 7250, "type=empty");
        }
    }
}
