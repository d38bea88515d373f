/*
 * Runs on the background executor to compress the chosen image and upload it for the session's
 * room, with the request's loading indicator turned off, and passes an UploadCallback that reports
 * back to the session's handler.
 */
package com.dangdang.buy2.im.ui.chatsession;

import android.content.Context;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.network.ImageUploadRequest;
import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageUploadTask implements Runnable {
    final ChatSession session;
    final DDMessage message;
    final String path;

    ImageUploadTask(ChatSession session, String path, DDMessage message) {
        this.session = session;
        this.path = path;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12937, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 720 and 1280 are passed as the size arguments. The upload uses the compressed file, not
        // the original path.
        String compressPath = ImageUtils.compressImageToFile(path, 720, 1280);

        // The room id is read when the task runs, not when the message was queued.
        ImageUploadRequest uploadRequest = new ImageUploadRequest((Context) session.activityRef.get(), compressPath,
                session.client.getRoomId(),
                session.sessionKey);
        uploadRequest.setShowLoading(false);
        uploadRequest.asyncUploadRequest(new UploadCallback(this, uploadRequest));

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
