/*
 * Receives the QQ SDK's completion, cancel and error callbacks for a QqImageShare and keeps a
 * reference to that share; none of the three callbacks posts an event or changes state, unlike the
 * listener in QqShare.
 */
package com.dangdang.buy2.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * <ul>
 * <li>File name：QqImageShareListener.java</li>
 * <li>Description: 第三方结果回调接口</li>
 * </ul>
 *
 */
public final class QqImageShareListener implements IUiListener {
    final QqImageShare share;

    QqImageShareListener(QqImageShare share) {
        this.share = share;
    }

    @Override
    public final void onComplete(Object response) {
        // 在用户操作完成后，在此回调到分享或登录接口的调用结果
    }

    @Override
    public final void onCancel() {
        // 当用户取消操作时的回调
    }

    @Override
    public final void onError(UiError error) {
        // 当操作发生错误时的回调
    }
}
