/*
 * Receives the result of the image crop screen for the book list cover. On RESULT_OK with a
 * non-null data Uri, it resolves a file path, decodes the bitmap, saves it as a temporary JPEG,
 * compresses that file and stores the result as coverUrl and in the model. Only after all of that
 * succeeds does it show the bitmap, reveal the clear button and call access$14000.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.dangdang.buy2.widget.clipimage.ClipImageLauncher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.business.util.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CropResultListener implements ClipImageLauncher.ResultCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    CropResultListener(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{resultCode, data}, this, changeQuickRedirect, false, 26227,
                new Class[]{int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        // Any other result code, such as a cancelled crop, leaves the current cover untouched.
        if (resultCode == Activity.RESULT_OK) {
            Uri output = data.getData();
            if (output == null) {
                return;
            }
            String filePath = CommonUtils.getFilePathFromUri(this.activity.getApplicationContext(), output);
            Bitmap image = null;
            // A failure while decoding or compressing is logged and the steps after the try block
            // are skipped.
            try {
                image = NBSBitmapFactoryInstrumentation.decodeFile(filePath);
                String filePath2 = ImageUtils.saveTempJpeg(image);
                // compressImage gets the screen width and height as bounds plus 300. Its return
                // value, not the temp JPEG path, becomes coverUrl.
                this.activity.coverUrl = CommonUtils.compressImage(filePath2, CommonUtils.getScreenWidth(this.activity.mContext), CommonUtils.getScreenHeight(this.activity.mContext), 300);
                this.activity.model.setBitmap(this.activity.coverUrl);
            } catch (Exception e) {
                DebugLog.debug("photoerror", e.toString());
                return;
            }
            // Reached only when every step in the try block succeeded, so the preview and clear
            // button never show a cover whose path was not stored.
            this.activity.coverImage.setImageBitmap(image);
            this.activity.coverClearButton.setVisibility(View.VISIBLE);
            CreateBookListActivity.access$14000(this.activity);
        }
    }

}
