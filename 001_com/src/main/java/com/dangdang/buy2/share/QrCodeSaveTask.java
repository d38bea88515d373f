package com.dangdang.buy2.share;

import android.app.Activity;

/**
 * Sends a loaded share poster to WeChat: as a mini program card when the share names one,
 * else as a webpage, with the poster bitmap as its picture.
 */
public class QrCodeSaveTask {
    private final Activity activity;
    private final ShareInfo shareInfo;

    public QrCodeSaveTask(Activity activity, ShareInfo shareInfo) {
        this.activity = activity;
        this.shareInfo = shareInfo;
    }

    public void start() {
        ShareContent content = new ShareContent();
        content.title = shareInfo.title;
        content.text = shareInfo.description != null ? shareInfo.description : shareInfo.content;
        content.shareUrl = shareInfo.link;
        content.channel = shareInfo.platform;
        content.wxMiniPath = shareInfo.miniProgramPath;
        content.wxMiniUserName = shareInfo.miniProgramId;
        content.bitmap = shareInfo.bitmap;
        new WeChatShareHandler(activity, content).share();
    }
}
