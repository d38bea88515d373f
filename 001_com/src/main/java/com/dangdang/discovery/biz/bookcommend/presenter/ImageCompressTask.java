/*
 * Runs on a worker thread for submit(). It passes each path of the presenter's photoPaths, in
 * order, to CommentPresenterImpl.compressImage and appends each result to compressedPaths. When
 * every path has been handled, it posts a message with arg1 = 100 to uiHandler, which starts the
 * upload.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageCompressTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CommentPresenterImpl presenter;

    ImageCompressTask(CommentPresenterImpl paramCommentPresenterImpl) {
        this.presenter = paramCommentPresenterImpl;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; ; i++) {
            // The message goes out only after every path has been processed, so the handler never
            // sees a partly filled compressedPaths.
            if (i >= this.presenter.photoPaths.size()) {
                Message localMessage = new Message();
                localMessage.arg1 = 100;
                this.presenter.uiHandler.sendMessage(localMessage);
                return;
            }
            String str = CommentPresenterImpl.compressImage((String) this.presenter.photoPaths.get(i));
            this.presenter.compressedPaths.add(str);
        }
    }
}
