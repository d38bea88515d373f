/*
 * Runnable that compresses the image at imagePath with ImageUtils.compressImage, passing 720 and
 * 1280 as the size arguments, then passes the result and its requestCode to
 * InvoiceQualificationActivity.uploadImageFile. run() does the work inline, so whichever executor
 * runs it decides which thread compresses the image.
 */
package com.dangdang.setting.activity;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发票资质认证界面 - 图片压缩任务
 */
public final class ImageCompressTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceQualificationActivity activity;
    final String imagePath;
    final int requestCode;
    
    ImageCompressTask(InvoiceQualificationActivity activity, String imagePath, int requestCode) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.requestCode = requestCode;
    }
    
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String compressPath = ImageUtils.compressImage(imagePath, 720, 1280);
        // A null or empty path skips the upload, so nothing is sent for this requestCode.
        if (!TextUtils.isEmpty(compressPath)) {
            InvoiceQualificationActivity.uploadImageFile(activity, compressPath, requestCode);
        }
    }
    
}
