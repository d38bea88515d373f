/*
 * Shares a link with a title, summary and one image to QQ Zone through the Tencent SDK. When the
 * SDK reports completion, the listener posts a ShareEvent on the EventBus whose message carries
 * the activity's hash code; cancel and error post nothing.
 */
package com.dangdang.buy2.share;

import android.app.Activity;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * <ul>
 * <li>File name：QzoneShare.java</li>
 * <li>Description: QQ空间分享</li>
 * </ul>
 *
 */
public final class QzoneShare extends ShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    Tencent tencent;

    public QzoneShare(Activity activity, ShareContent content) {
        super(activity, content);
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
    }

    @Override
    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final Bundle params = new Bundle();

        params.putString("title", content.title);
        params.putString("summary", content.text);
        params.putString("targetUrl", content.shareUrl);
        // The image key takes a list, so the single imageUrl is wrapped in a list of one.
        ArrayList<String> imageList = new ArrayList<>(1);
        imageList.add(content.imageUrl);
        params.putStringArrayList("imageUrl", imageList);

        // Unlike QqShare, no Tencent instance is handed to the activity here, so the activity does
        // not have to be a NormalActivity.
        tencent.shareToQzone(activity, params, new QzoneShareListener(activity.hashCode() + ""));
    }

    /**
     * QQ空间分享结果监听（继承自 {@link IUiListener} ）
     */
    public final class QzoneShareListener implements IUiListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The hash code of the starting activity as text, e.g. "12345".
         */
        String tag;

        QzoneShareListener(String tag) {
            this.tag = tag;
        }

        /**
         * 返回成功
         *
         * @group QQ空间
         */
        @Override
        public final void onComplete(Object value) {
            if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19144, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }

            ShareEvent shareEvent = new ShareEvent();
            shareEvent.type = 0;
            // Uses the same "6,<tag>" format as QqShare's listener: tag "12345" gives "6,12345",
            // sent with type 0.
            shareEvent.message = "6" + "," + tag;

            EventBus.getDefault().post(shareEvent);
        }

        /**
         * 返回取消
         *
         * @group QQ空间
         */
        @Override
        public final void onCancel() {
        }

        /**
         * 返回错误
         *
         * @param paramUiError 错误对象
         * @group QQ空间
         */
        @Override
        public final void onError(UiError paramUiError) {
        }

    }
}
