package com.dangdang.verify.view;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 小猫旋转验证码图片加载Listener
 */
public final class CatImageLoadListener implements com.f.a.b.f.a_2 {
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
    public final void a(String imageUri, View view){
    }

    @Override
    public final void a(String imageUri, View view, com.f.a.b.a.b_2 failReason) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, patchRedirect, false, 39427, new Class[]{String.class, View.class, com.f.a.b.a.b_2.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.makeToast(catView.context, "验证码图片加载失败请刷新", 3500, 17).show();
        if (catView.callback != null) {
            CatRotateImgCodeView.CaptchaCallback callback = catView.callback;
        }
        catView.showLoadFailure();

        String infoString = "imgurl=" + imageUri;
        // Failure type and cause are each optional and left out when missing, giving e.g.
        // imgurl=...;failtype:X.
        if (failReason.a() != null) {
            infoString += ";failtype:" + failReason.a().name();
        }
        if (failReason.b() != null) {
            infoString += ";cause:" + failReason.b().toString();
        }
        AppLogger.logError(catView.context, "CaptchaImageFailed", infoString);
    }

    @Override
    public final void a(String imageUri, View view, Bitmap loadedImage) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 39428, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (catView.callback != null) {
            CatRotateImgCodeView.CaptchaCallback callback = catView.callback;
        }
        if (loadedImage == null) {
            catView.showLoadFailure();
            return;
        }
        // The new image goes in first, then every cell is refreshed, then the refresh toast shows.
        CatRotateImgCodeView.showCaptchaImage(catView, loadedImage);
        CatRotateImgCodeView.refreshAllCells(catView);
        ToastUtils.showToast("验证码已刷新");
    }

    @Override
    public final void b(String imageUri, View view) {
    }

}
