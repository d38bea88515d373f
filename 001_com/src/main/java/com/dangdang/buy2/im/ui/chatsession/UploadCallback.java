/*
 * Runs when an image upload request calls back and hands the session's handler a message with what
 * set to 2100, whose obj is a map holding the original chat message under origin_message and the
 * uploaded image URL under remote_url.
 */
package com.dangdang.buy2.im.ui.chatsession;

import android.os.Message;

import com.dangdang.buy2.im.ui.network.ImageUploadRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class UploadCallback implements ApiRequest.RequestCallback2 {
    final ImageUploadTask task;
    final ImageUploadRequest request;

    UploadCallback(ImageUploadTask task, ImageUploadRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12938, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With no handler on the session, the result is dropped and nothing is posted.
        if (task.session.handler != null) {
            String imageUrl = request.imageUrl;
            // A null URL becomes an empty string, so the map always holds a String under
            // remote_url.
            if (imageUrl == null) imageUrl = "";
            Message response = task.session.handler.obtainMessage();
            response.what = 2100;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("origin_message", task.message);
            hashMap.put("remote_url", imageUrl);
            response.obj = hashMap;
            task.session.handler.sendMessage(response);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
