/*
 * Receives image loader results for the cat rotation captcha. A failed load shows a toast,
 * releases the view and logs the URL with any failure type and cause. A successful load gives the
 * bitmap to the view, redraws all cells and tells the user the captcha was refreshed. Start and
 * cancel events are ignored.
 */
package com.dangdang.verify.view;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 小猫旋转验证码图片加载Listener
 */
public final class CatImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    /** 小猫旋转验证码view **/
    final CatRotateImgCodeView catView;

    /**
     * 构造函数
     * @param catView 小猫旋转验证码view
     */
    CatImageLoadListener(CatRotateImgCodeView catView) {
        this.catView = catView;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view){
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, patchRedirect, false, 39427, new Class[]{String.class, View.class, com.nostra13.universalimageloader.core.assist.FailReason.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.makeToast(catView.context, "验证码图片加载失败请刷新", 3500, 17).show();
        if (catView.callback != null) {
            CatRotateImgCodeView.RotateCallback callback = catView.callback;
        }
        catView.release();

        // The log text starts with imgurl=<uri> and then appends ;failtype:<enum name> and
        // ;cause:<exception text>, each only when present; for example,
        // imgurl=u;failtype:NETWORK_DENIED when there is no cause.
        String infoString = "imgurl=" + imageUri;
        if (failReason.getType() != null) {
            infoString += ";failtype:" + failReason.getType().name();
        }
        if (failReason.getCause() != null) {
            infoString += ";cause:" + failReason.getCause().toString();
        }
        AppLogger.logError(catView.context, "CaptchaImageFailed", infoString);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 39428, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (catView.callback != null) {
            CatRotateImgCodeView.RotateCallback callback = catView.callback;
        }
        // A null bitmap releases the view like a failure, but without the error toast or log
        // entry.
        if (loadedImage == null) {
            catView.release();
            return;
        }
        // The new source bitmap is stored on the view before the cells are refreshed and the
        // refreshed toast is shown.
        CatRotateImgCodeView.setSourceBitmap(catView, loadedImage);
        catView.refreshAllCells();
        ToastManager.showToast("验证码已刷新");
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

}
