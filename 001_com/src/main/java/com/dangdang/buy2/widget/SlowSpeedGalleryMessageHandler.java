/*
 * Carries out the navigation queued by a gallery item click, as a later message on this handler's
 * thread. A message with what -101 carries the target in obj, and a log string and the clicked
 * position in its data. An all-digit target is treated as a page id: it is routed by id when
 * UrlRouter can route it, and otherwise dispatched as a cms page. Any other target is opened
 * through UrlRouter.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.buy2.activities.ActivityCMSTopic;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SlowSpeedGalleryMessageHandler extends Handler {

    public static ChangeQuickRedirect patchRedirect;

    final SlowSpeedGallery gallery;

    SlowSpeedGalleryMessageHandler(SlowSpeedGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void handleMessage(Message msg) {

        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 25955, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }

        if (msg.what == -101) {

            String url = (String) msg.obj;

            Intent intent = new Intent();

            Bundle data = msg.getData();

            String log_str = data.getString("log_str");

            // A null target ends handling with nothing opened.
            if (url == null) {
                return;
            }

            if (TextUtils.isDigitsOnly(url)) {
                if (UrlRouter.canRoute(url)) {
                    UrlRouter.routeById(gallery.context, url);
                    return;
                }
                UrlDispatcher.getInstance().resolveAction(gallery.context, "cms://page_id=" + url).dispatch();
                return;
            }

            // 如果是在专题中
            if (gallery.context instanceof ActivityCMSTopic) {
                String topicId = url;
                UrlRouter.open(gallery.context, topicId, "floor=0-" + data.getInt("position"));
            } else {
                UrlRouter.open(gallery.context, url, log_str);
            }
        }
    }
}
