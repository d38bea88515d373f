/*
 * Filename filter that accepts names ending in .jpg, .png or .jpeg. ImageScanTask uses it to list
 * the image files in each directory it scans.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FilenameFilter;

public final class ImageDirFileFilter implements FilenameFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ImageScanTask scanTask;

    ImageDirFileFilter(ImageScanTask scanTask) {
        this.scanTask = scanTask;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dir, filename}, this, changeQuickRedirect, false, 6424, new Class[]{File.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The match is case-sensitive and checks only the suffix, so "A.JPG" is rejected and
        // "x.png" is accepted. The dir argument is not used.
        if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg")) {
            return true;
        }
        return false;
    }
}
