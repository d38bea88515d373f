/*
 * Filename filter, built with a SelectImageActivity, that accepts names ending in .jpg, .png or
 * .jpeg, the same suffix test as ImageDirFileFilter.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FilenameFilter;

public final class ImageFileFilter implements FilenameFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelectImageActivity activity;

    ImageFileFilter(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        // A hot patch that supports this method supplies the boolean result, and the suffix check
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dir, filename}, this, changeQuickRedirect, false, 6422, new Class[]{File.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // String.endsWith is case-sensitive, so "photo.JPG" gives false and "photo.jpeg" gives
        // true. The directory is ignored.
        if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg")) {
            return true;
        }
        return false;
    }
}
