/*
 * Weibo request listener for posting from the share page: it shows a success or failure toast and
 * posts a ShareEvent on the default EventBus so other components learn the outcome.
 */
package com.dangdang.buy2.activities;

import android.util.Log;

import com.dangdang.buy2.R;
import com.dangdang.buy2.share.ShareEvent;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import de.greenrobot.event.EventBus;

public final class ShareResultListener2 implements RequestListener {
    final SharePageActivity activity;

    ShareResultListener2(SharePageActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onWeiboException(WeiboException weiboException) {
        if (PatchProxy.proxy(new Object[]{weiboException}, this, changeQuickRedirect, false, 5452, new Class[]{WeiboException.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(this.activity).showText(this.activity.getString(R.string.dd_share_failed));
        ShareEvent shareEvent = new ShareEvent();
        // type 1 marks failure and type 0 marks success; the message has the same form in both
        // cases.
        shareEvent.type = 1;
        // The message is "1," followed by the image path, so imagePath "/sdcard/a.jpg" gives
        // "1,/sdcard/a.jpg".
        shareEvent.message = "1," + this.activity.imagePath;
        EventBus.getDefault().post(shareEvent);
    }

    @Override
    public final void onComplete(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5453, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw response body is logged at debug level under the tag "info" before the success
        // toast.
        Log.d("info", str);
        ToastManager.getInstance(this.activity).showText(this.activity.getString(R.string.dd_share_succed));
        ShareEvent shareEvent = new ShareEvent();
        shareEvent.type = 0;
        shareEvent.message = "1," + this.activity.imagePath;
        EventBus.getDefault().post(shareEvent);
    }
}
