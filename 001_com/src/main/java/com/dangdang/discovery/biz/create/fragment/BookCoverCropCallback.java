/*
 * Turns the image returned by the clip screen into the book list's cover. On a result code of -1
 * (Activity.RESULT_OK) it resolves the returned Uri to a file path and decodes it. It hands the
 * bitmap to ImageUtils.saveTempJpeg, compresses the resulting path against the screen size, and
 * stores that path in both coverImagePath and bookListModel. It then shows the image, swaps the
 * add prompts for the change-cover layout and rechecks the post button.
 */
package com.dangdang.discovery.biz.create.fragment;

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
public final class BookCoverCropCallback implements ClipResultLauncher.ResultCallback {
    public static ChangeQuickRedirect quickRedirect;
    final CreateBookListFragment      fragment;

    BookCoverCropCallback(CreateBookListFragment createbooklistfragment) {
        fragment = createbooklistfragment;
    }

    public void onActivityResult(int i, Intent intent) {
        if (PatchProxy.proxy(new Object[]{ Integer.valueOf(i),
                                                                 intent }, this, quickRedirect, false, 30910, new Class[]{
            java.lang.Integer.TYPE, android.content.Intent.class
        }, Void.TYPE).isSupported) {
            return;
        }
        // Any other result code, such as a cancel, leaves the fragment untouched.
        if (i == -1) {
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }
            String        s       = StringUtils.getPathFromUri(fragment.mContext.getApplicationContext(), uri);
            Bitmap        bitmap  = null;
            try {
                bitmap = NBSBitmapFactoryInstrumentation.decodeFile(s);
                s = ImageUtils.saveTempJpeg(bitmap);
                // The path kept on the fragment is the compressed file, while the view later shows
                // the bitmap decoded from the first path.
                fragment.coverImagePath = StringUtils.compressImage(s, StringUtils.getScreenWidth(fragment.mContext), StringUtils.getScreenHeight(fragment.mContext), 300);
                fragment.bookListModel.setBitmap(fragment.coverImagePath);
            } catch (Exception exception) {
                // A failure is logged and the cover is left as it was.
                AppLogger.debug("photoerror", exception.toString());
                return;
            }
            // Without a decoded bitmap the old image stays, but the layouts below still switch to
            // the change-cover state.
            if (bitmap != null)
                fragment.coverImage.setImageBitmap(bitmap);
            fragment.addBookText.setVisibility(View.GONE);
            fragment.addPhotoText.setVisibility(View.GONE);
            fragment.changeCoverLayout.setVisibility(View.VISIBLE);
            fragment.updatePostButtonState();
        }
    }
}
