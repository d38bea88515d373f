/*
 * Shares a local image file to QQ. The constructor creates a Tencent SDK instance bound to the
 * activity, and share() puts localImagePath, an app name and request type 5 into a Bundle and
 * hands it to shareToQQ.
 */
package com.dangdang.buy2.share;

import android.app.Activity;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.Tencent;

/**
 * <ul>
 * <li>File name：QqImageShare.java</li>
 * <li>Description: QQ分享</li>
 * </ul>
 *
 */
public final class QqImageShare extends ShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    Tencent tencent;

    public QqImageShare(Activity activity, ShareContent content) {
        super(activity, content);
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
    }

    @Override
    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", content.localImagePath);
        params.putString("appName", "示例商城");
        params.putInt("req_type", 5);
        // The outcome is delivered to a QqImageShareListener, which keeps a reference to this
        // share.
        tencent.shareToQQ(activity, params, new QqImageShareListener(this));
    }
}
