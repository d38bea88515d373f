/*
 * Carries out the navigation that gallery clicks queue as what == -101 messages. Each message's
 * obj is a page id or link, and its data bundle holds a log string and the clicked position.
 * Messages with other codes are ignored.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.buy2.activities.ActivityCMSTopic;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚动图的Handler
 */
public final class GalleryMessageHandler extends Handler {

    public static ChangeQuickRedirect patchRedirect;
    final SlowSpeedGallery gallery;

    GalleryMessageHandler(SlowSpeedGallery sG) {
        gallery = sG;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 21982, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // 处理点击事件
        if (msg.what == -101) {
            String pageId = (String) msg.obj;
            Intent intent = new Intent();

            Bundle bundle = msg.getData();
            String logStr = bundle.getString("log_str");
            if (TextUtils.isDigitsOnly(pageId)) {
                if (PageNavigator.isRouteSupported(pageId)) {
                    // PageNavigator支持时直接打开,否则用Router跳转
                    PageNavigator.openPageByName(gallery.context, pageId);
                    return;
                } else {
                    UrlDispatcher.getInstance().route(gallery.context, "cms://page_id=" + pageId).navigate();
                    return;
                }
            }
            String floor = "";
            // Other targets open with one extra parameter: the log string normally, but inside
            // ActivityCMSTopic a floor value such as "floor=0-3" for position 3.
            if (!(gallery.context instanceof ActivityCMSTopic)) {
                PageNavigator.openPageWithParam(gallery.context, pageId, logStr);
            } else {
                floor = "floor=0" + "-" + bundle.getInt("position");
                PageNavigator.openPageWithParam(gallery.context, pageId, floor);
            }
        }
    }
}
