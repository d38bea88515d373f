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
        // the older order page names the link, channel and mini program link and platform; the newer one target url,
        // channel, share path and key
        content.shareUrl = shareInfo.link != null ? shareInfo.link : shareInfo.targetUrl;
        content.channel = shareInfo.platform != null ? shareInfo.platform : shareInfo.channel;
        content.wxMiniPath = shareInfo.miniProgramPath != null ? shareInfo.miniProgramPath : shareInfo.sharePath;
        content.wxMiniUserName = shareInfo.miniProgramId != null ? shareInfo.miniProgramId : shareInfo.shareKey;
        content.bitmap = shareInfo.bitmap;
        new WeChatShareHandler(activity, content).share();
    }
}
