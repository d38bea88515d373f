/*
 * Turns raw image addresses into request URLs. Empty input becomes an empty string, non-HTTP and
 * .gif addresses pass through, and HTTP addresses are trimmed and have spaces encoded. resolveUrl
 * may then swap the size letter in the file suffix and appends .webp for matching hosts, while
 * normalizeUrl stops after the space encoding. Every value-returning method first calls
 * PatchProxy.proxy and returns the hook's result when it reports the call supported.
 */
package com.dangdang.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * URL处理器，负责URL解析和重写逻辑
 */
public final class UrlResolver {
    /**
     * Static, so it is shared by all instances and passed to PatchProxy.proxy at the top of each
     * value-returning method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to true, which makes resolveUrl skip the size-suffix rewrite in handlerImageUrl.
     */
    private boolean resizeEnabled = true;
    /**
     * Matches an underscore, a size letter b, m or L in either case, an optional _digits part and
     * a jpg or png extension; handlerImageUrl turns that letter into s.
     */
    private Pattern sizeSuffixPattern = Pattern.compile("_[bBmMLl](_[0-9]+)?\\.[jJpP][pPNn][gG]");
    /**
     * Second size family with the letters H, E and O; handlerImageUrl turns these into b, but only
     * when the first pattern found nothing.
     */
    private Pattern altSizeSuffixPattern = Pattern.compile("_[HheEOo](_[0-9]+)?\\.[jJpP][pPNn][gG]");

    /**
     * Package-private, so instances are created only inside com.dangdang.image.
     */
    UrlResolver() {
    }

    /**
     * 解析图片URL
     *
     * @param context 上下文
     * @param url     原始URL
     * @return 解析后的URL
     */
    public final String resolveUrl(Context context, String url) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 28979,
                        new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return resolveUrl(context, url, null);
    }

    private String resolveUrl(Context context, String url, ImageView imageView) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{context, url, imageView}, this, changeQuickRedirect, false, 28980,
                        new Class[]{Context.class, String.class, ImageView.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null or empty input yields an empty string rather than null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // local image
        if (!isHttpUrl(url)) {
            return url;
        }
        // gif image
        if (url.endsWith(".gif")) {
            // The check is case-sensitive, so a .GIF address continues to the rewriting steps.
            return url;
        }
        // Trimming comes after the http and gif checks, so input with leading whitespace already
        // returned unchanged above.
        url = url.trim();
        if (url.contains(" ")) {
            // Example: a b.jpg becomes a%20b.jpg.
            url = url.replace(" ", "%20");
        }
        // When resizeEnabled is false, the size swap is still skipped if CommonUtils.language is
        // wifi or 4G. Otherwise handlerImageUrl rewrites the suffix before the webp step.
        if (resizeEnabled || "wifi".equals(CommonUtils.language) || "4G".equals(CommonUtils.language)) {
            url = appendWebpSuffix(url);
        } else {
            url = appendWebpSuffix(handlerImageUrl(url));
        }
        return url;
    }

    /**
     * Same empty, non-HTTP, gif, trim and space steps as resolveUrl, but it never rewrites the
     * size or appends .webp.
     */
    public final String normalizeUrl(String url) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 28981, new Class[]{String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!isHttpUrl(url)) {
            return url;
        }
        if (url.endsWith(".gif")) {
            return url;
        }
        url = url.trim();
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }
        return url;
    }

    public final void setResizeEnabled(boolean enabled) {
        // Affects only later resolveUrl calls; normalizeUrl ignores it.
        this.resizeEnabled = enabled;
    }

    private boolean isHttpUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 28982,
                new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https");
    }

    public final String appendWebpSuffix(String url) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 28983, new Class[]{String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Static switch read on every call; when it is off, URLs come back unchanged.
        boolean isWebPEnabled = com.dangdang.cache.ImageUrlManager.webpEnabled;
        if (!isWebPEnabled) {
            return url;
        }
        // Only addresses matching one of the four host patterns are eligible.
        if (TextUtils.isEmpty(url) || !(url.matches("https?://img3m[0-9].imagecdn.example(.*)") || url.matches(
                "https?://img3x[0-9].imagecdn.example(.*)") || url.matches("https?://img5[0-9].imagecdn.example(.*)") || url.matches(
                "https?://img6[0-4].imagecdn.example(.*)"))) {
            return url;
        }
        if (url.endsWith(".png") || url.endsWith(".jpg")) {
            return url + ".webp";
        }
        return url;
    }

    /**
     * 替换图片URL中的尺寸后缀
     */
    private String handlerImageUrl(String url) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 28984, new Class[]{String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // find() takes the first match, and the two characters at its start are replaced by _s.
        // Example: .../a_b_1.jpg splits into .../a and _1.jpg, giving .../a_s_1.jpg.
        Matcher matcher = sizeSuffixPattern.matcher(url);
        if (matcher.find()) {
            StringBuilder sb = new StringBuilder();
            int index = matcher.start();
            if (index >= 0) {
                String firstPart = url.substring(0, index);
                String secondPart = url.substring(index + 2);
                url = sb.append(firstPart).append("_s").append(secondPart).toString();
                return url;
            }
        }
        // Reached only when the first pattern found nothing; for example, .../a_h.png becomes
        // .../a_b.png.
        Matcher matcher2 = altSizeSuffixPattern.matcher(url);
        if (matcher2.find()) {
            StringBuilder sb2 = new StringBuilder();
            int index2 = matcher2.start();
            if (index2 >= 0) {
                String firstPart2 = url.substring(0, index2);
                String secondPart2 = url.substring(index2 + 2);
                url = sb2.append(firstPart2).append("_b").append(secondPart2).toString();
            }
        }
        // URLs matching neither pattern come back unchanged.
        return url;
    }
}
