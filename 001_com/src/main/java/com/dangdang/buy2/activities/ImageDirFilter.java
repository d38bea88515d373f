/*
 * Filename filter for the image scan that accepts only names ending in .jpg, .png or .jpeg.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FilenameFilter;

public final class ImageDirFilter implements FilenameFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ImageScanTask parent;
    ImageDirFilter(ImageScanTask parent) {
        this.parent = parent;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dir, filename}, this, changeQuickRedirect, false, 5292, new Class[]{File.class, String.class}, Boolean.TYPE);
        if(proxyResult.isSupported)
            return ((Boolean) proxyResult.result).booleanValue();
        // Matching is case-sensitive and ignores dir. For example, photo.png passes but photo.JPG
        // is rejected.
        return (filename.endsWith(".jpg")) || (filename.endsWith(".png")) || (filename.endsWith(".jpeg"));
    }
}
