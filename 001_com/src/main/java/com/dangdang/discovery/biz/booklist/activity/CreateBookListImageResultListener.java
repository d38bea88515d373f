/*
 * Handles the image clip result for CreateBookListActivity. It resolves the returned Uri to a
 * path, decodes the file, saves a temporary JPEG, compresses it to screen bounds into coverPath,
 * and hands that path to the book-list model. Only when that whole chain succeeds does it show the
 * bitmap, reveal the photo view and call setUpdateKey. A non-OK result, a null Uri or any
 * exception stops before the view changes.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.dangdang.buy2.widget.clipimage.ClipResultLauncher;
import com.dangdang.business.util.ImageUtils;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CreateBookListImageResultListener implements ClipResultLauncher.ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    CreateBookListImageResultListener(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{resultCode, data}, this, changeQuickRedirect, false, 30497, new Class[]{Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A clip that did not end with RESULT_OK returns here without reading data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        String mediaPath = StringUtils.getPathFromUri(activity.getApplicationContext(), uri);
        Bitmap bitmap = null;
        try {
            bitmap = NBSBitmapFactoryInstrumentation.decodeFile(mediaPath);
            String bTemp = ImageUtils.saveTempJpeg(bitmap);
            // The width and height limits come from the screen, and 300 is passed as the last
            // argument. The returned path, not the temp file, becomes coverPath.
            activity.coverPath = StringUtils.compressImage(bTemp, StringUtils.getScreenWidth(activity.mContext), StringUtils.getScreenHeight(activity.mContext), 300);
            activity.bookListModel.setBitmap(activity.coverPath);
        } catch (Exception e) {
            // Any failure in the decode, save or compress steps is only logged at debug level
            // before the method exits, so the user sees no error.
            AppLogger.debug("photoerror", e.toString());
            return;
        }
        // This runs only after the try completed, so the view gets the bitmap that was decoded
        // and saved as the cover.
        activity.themeImage.setImageBitmap(bitmap);
        activity.photoView.setVisibility(View.VISIBLE);
        activity.setUpdateKey();
    }
}
