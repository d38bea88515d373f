/*
 * Base for share handlers: it keeps the activity and content passed at construction in public
 * fields, which each subclass's share() reads when called.
 */
package com.dangdang.buy2.share;

import android.app.Activity;

/**
 * <ul>
 * <li>File name：ShareBase.java</li>
 * <li>Description: 分享基类</li>
 * </ul>
 *
 */
public abstract class ShareBase implements ShareAction {
    public ShareContent content;

    public Activity activity;

    public ShareBase(Activity activity, ShareContent content) {
        this.content = content;
        this.activity = activity;
    }
}
