/*
 * Receives the result of loading the captcha sprite for BindRotateImgCodeView. On success it hands
 * the bitmap to the view and starts the fade animation, which redraws every tile at state 0. A
 * null bitmap or a failed load clears the tiles back to the placeholder. A failed load also shows
 * a toast and logs the URL with the failure type and cause. Cancel and start events do nothing.
 */
package com.dangdang.setting.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static ChangeQuickRedirect patchRedirect;
    final BindRotateImgCodeView owner;

    CaptchaImageLoadListener(BindRotateImgCodeView bindRotateImgCodeView) {
        owner = bindRotateImgCodeView;
    }

    @Override
    public final void onLoadingCancelled(String s, View view) {
    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason failReason) {
        if (PatchProxy.proxy(new Object[]{s, view, failReason}, this, patchRedirect, false, 38387, new Class[]{String.class, View.class, FailReason.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.makeToast(owner.context, "验证码图片加载失败请刷新", 3500, 17).show();
        if (owner.refreshListener != null) {
            BindRotateImgCodeView.RefreshListener refreshListener = owner.refreshListener;
        }
        owner.resetCaptchaImage();
        // Each part is appended only when present; for example, a failure with no cause logs
        // "imgurl=<url>;failtype:IO_ERROR".
        String s1 = "imgurl=" + s;
        if (failReason.getType() != null)
            s1 = s1 + ";failtype:" + failReason.getType().name();
        if (failReason.getCause() != null)
            s1 = s1 + ";cause:" + failReason.getCause().toString();
        AppLogger.logError(owner.context, "CaptchaImageFailed", s1);
    }

    @Override
    public final void onLoadingStarted(String s, View view) {
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap captchaBtp) {

        if(PatchProxy.proxy(new Object[]{s,view,captchaBtp},this,patchRedirect, false, 38388, new Class[]{String.class,View.class,Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }

        if (owner.refreshListener != null) {
            BindRotateImgCodeView.RefreshListener refreshListener = owner.refreshListener;
        }
        // A completed load with no bitmap resets the view like a failure, but shows no toast and
        // writes no log.
        if (captchaBtp == null) {
            owner.resetCaptchaImage();
            return;
        }
        // Order matters: the bitmap and tile sizes must be set before the animation, whose end
        // crops the tiles from them.
        owner.setCaptchaBitmap(captchaBtp);
        owner.startRefreshAnimation();
        ToastManager.showToast("验证码已刷新");
    }
}
