/*
 * Runs on the thread submitComment starts: compresses each path in imagePaths into adaptedPaths,
 * then posts a message with arg1 100 so UploadHandler sends the comment.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdaptImagesTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentPresenter presenter;

    AdaptImagesTask(BookCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30285, new
                Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing or failed image still adds an empty string, so adaptedPaths keeps one entry
        // per selected path, in the same order.
        for (int i = 0; i < this.presenter.imagePaths.size(); i++) {
            this.presenter.adaptedPaths.add(BookCommentPresenter.compressImage(this.presenter
                    .imagePaths.get(i)));
        }
        Message msg = new Message();
        msg.arg1 = 100;
        this.presenter.handler.sendMessage(msg);
    }
}
