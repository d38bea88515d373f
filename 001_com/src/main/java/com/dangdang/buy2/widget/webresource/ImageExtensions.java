/*
 * Answers whether a file extension names an image type by looking it up in a fixed set filled once
 * in the static initializer. WebResourceLoader uses it to decide which requests it fetches itself.
 */
package com.dangdang.buy2.widget.webresource;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;

public final class ImageExtensions {
    public static ChangeQuickRedirect redirect;
    /**
     * Holds lowercase extensions without the leading dot.
     */
    private static HashSet imageExtensions = new HashSet();

    static {
        imageExtensions.add("ico");
        imageExtensions.add("png");
        imageExtensions.add("jpg");
        imageExtensions.add("jpeg");
        imageExtensions.add("gif");
        imageExtensions.add("bmp");
        imageExtensions.add("svg");
        imageExtensions.add("webp");
    }

    public static boolean isImageExtension(String extension) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{extension}, null, redirect, true, 22469, new Class[] {String.class}, boolean.class
        );
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Matching is exact and case-sensitive, so "jpg" passes and "JPG" does not. A null
        // extension returns false.
        return imageExtensions.contains(extension);
    }

}
