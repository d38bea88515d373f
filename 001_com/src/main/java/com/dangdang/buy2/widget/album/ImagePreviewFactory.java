/*
 * Shows picked photo paths in the app's image viewer. ImagePreviewBuilder collects the paths and a
 * start index through chained setters; launch then turns each non-empty path into an ImageItem2
 * and starts ImageViewerBuilder at that index with no comment area. Each builder method first
 * calls PatchProxy, and when the returned result reports isSupported, that result is used and the
 * method's own body is skipped.
 */
package com.dangdang.buy2.widget.album;

import android.app.Activity;
import android.text.TextUtils;

import com.dangdang.business.image.pictureviewer.ImageViewerBuilder;
import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * Preview of picked photos: shows the paths in the app's image viewer, starting at the given one.
 */
public final class ImagePreviewFactory {
    public static ChangeQuickRedirect patchRedirect;

    public static class ImagePreviewBuilder {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Starts empty, so calling launch without setPhotoPaths hands the viewer an empty list.
         */
        private ArrayList<String> photoPaths = new ArrayList<>();
        /**
         * Defaults to 0, the first item handed to the viewer.
         */
        private int currentIndex;

        public final ImagePreviewBuilder setPhotoPaths(ArrayList<String> photoPaths) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{photoPaths}, this, patchRedirect, false, 26247, new Class[]{ArrayList.class}, ImagePreviewBuilder.class);
            if (result.isSupported) {
                return (ImagePreviewBuilder) result.result;
            }
            this.photoPaths = photoPaths;
            return this;
        }

        public final ImagePreviewBuilder setCurrentIndex(int currentIndex) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{currentIndex}, this, patchRedirect, false, 26248, new Class[]{Integer.TYPE}, ImagePreviewBuilder.class);
            if (result.isSupported) {
                return (ImagePreviewBuilder) result.result;
            }
            this.currentIndex = currentIndex;
            return this;
        }

        public final void launch(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 26249, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                return;
            }
            ArrayList<ImageItem2> items = new ArrayList<>();
            for (String path : photoPaths) {
                // Skipped paths shift later items down: for the paths a, empty, c the viewer gets
                // two items, and c sits at index 1.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                ImageItem2 item = new ImageItem2();
                item.setUrl(path);
                items.add(item);
            }
            // currentIndex goes through unchanged, so it counts positions in the filtered list,
            // not in photoPaths.
            ImageViewerBuilder.from(activity).withSourceList(items).withSourceTypeDefault()
                    .withCurrentIndex(currentIndex).withoutCommentArea().start();
        }
    }
}
