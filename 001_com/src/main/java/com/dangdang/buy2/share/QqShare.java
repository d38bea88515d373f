/*
 * Shares a link card to QQ and reports success on the EventBus. share() fills a Bundle with the
 * link, title, image, summary and app name, stores its Tencent instance on the activity and calls
 * shareToQQ. The listener is tagged with the activity's hash code, and only its onComplete acts,
 * posting a ShareEvent that carries that tag.
 */
package com.dangdang.buy2.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

/**
 * <ul>
 * <li>File name：QqShare.java</li>
 * <li>Description: QQ分享</li>
 * </ul>
 *
 */
public final class QqShare extends ShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    Tencent tencent;

    public QqShare(Activity activity, ShareContent content) {
        super(activity, content);
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
    }

    @Override
    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("targetUrl", content.shareUrl);
        params.putString("title", content.title);
        String imghUrl = content.imageUrl;
        // A null or empty image URL is sent as an empty string, so this key never holds null.
        if (TextUtils.isEmpty(imghUrl)) {
            imghUrl = "";
        }
        params.putString("imageUrl", imghUrl);
        params.putString("summary", content.text);
        params.putString("appName", "示例商城");

        // 分享监听
        ((NormalActivity) activity).mTencent = tencent;
        // The cast just above requires the activity to be a NormalActivity, which then holds the
        // same Tencent instance that starts this share; the tag is the activity's hash code as
        // text, e.g. 12345 becomes "12345".
        tencent.shareToQQ(activity, params, new QqShareListener(activity.hashCode() + ""));
    }

    /**
     * QQ分享结果监听（继承自 {@link IUiListener} ）
     */
    public final class QqShareListener implements IUiListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Identifies the activity that started the share and is copied into the completion
         * message.
         */
        String tag;

        QqShareListener(String tag) {
            this.tag = tag;
        }

        /**
         * 返回成功
         *
         * @group QQ
         */
        @Override
        public final void onComplete(Object value) {
            if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19142, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }

            ShareEvent shareEvent = new ShareEvent();
            shareEvent.type = 0;
            // The message is "6," followed by the tag, so tag "12345" gives "6,12345";
            // QzoneShare's listener posts the same format, so subscribers cannot tell the two
            // channels apart by message alone.
            shareEvent.message = "6" + "," + tag;
            EventBus.getDefault().post(shareEvent);
        }

        /**
         * 返回取消
         *
         * @group QQ
         */
        @Override
        public final void onCancel() {

        }

        /**
         * 返回错误
         *
         * @param paramUiError 错误对象
         * @group QQ
         */
        @Override
        public final void onError(UiError paramUiError) {

        }

    }
}
