package com.dangdang.buy2.share;

import android.app.Activity;

/**
 * Shares one ShareInfo through the channel it names ("wx", "WeiXin", "qq"); a content without one
 * of these channels shares nothing.
 */
public class ShareHelper {
    private Activity activity;
    private ShareInfo content;

    public ShareHelper with(Activity activity, ShareInfo content) {
        this.activity = activity;
        this.content = content;
        return this;
    }

    public void share() {
        content.localImagePath = content.imagePath;
        ShareAction action = new ChannelShareFactory().createShare(activity, content);
        if (action != null) {
            action.share();
        }
    }
}
