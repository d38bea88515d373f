/*
 * Rewrites image urls before they are loaded. resolveUrl leaves empty, non-http and .gif urls
 * alone, cleans the rest, optionally swaps a size marker in the file name for a smaller one and
 * then may append .webp; normalizeUrl does only the cleaning, and appendWebpSuffix only the last
 * step. The rewrite flag and two patterns are per-instance state, while the network type and webp
 * support come from static fields elsewhere.
 */
package com.dangdang.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.core.utils.AppConfig;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ImageUrlProcessor {
    
     public static ChangeQuickRedirect changeQuickRedirect;
	

    /**
     * Starts true, so size markers are left alone until setRewriteEnabled(false) is called.
     */
    private boolean rewriteEnabled = true;
    /**
     * Matches _ plus one of b, B, m, M, L or l, an optional _ and digits, then a .jpg or .png
     * style extension, for example _b_2.jpg or _m.png.
     */
    private Pattern largeSuffixPattern = Pattern.compile("_[bBmMLl](_[0-9]+)?\\.[jJpP][pPNn][gG]");
    /**
     * Same shape with H, h, e, E, O or o as the marker letter, for example _h.jpg.
     */
    private Pattern highSuffixPattern = Pattern.compile("_[HheEOo](_[0-9]+)?\\.[jJpP][pPNn][gG]");

    ImageUrlProcessor() {
    }

    public final String resolveUrl(Context context, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 33729, new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // The ImageView argument is always null from here and appears only in the hook's
        // arguments.
        return resolveUrlInternal(context, url, null);
    }

    private String resolveUrlInternal(Context context, String url, ImageView imageView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, imageView}, this, changeQuickRedirect, false, 33730, new Class[]{Context.class, String.class, ImageView.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Runs before trimming, so a url with leading spaces fails the http check and comes back
        // untouched.
        if (!isHttpUrl(url)) {
            return url;
        }

        // The .gif check is case-sensitive and runs before trimming, so a url ending in .GIF, or
        // in .gif plus a space, goes on to be rewritten.
        if (url.endsWith(".gif")) {
            return url;
        }
        url = url.trim();
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }

        // Off wifi/4G with rewriting disabled, smaller image variants are requested
        boolean isWifi = "wifi".equals(StringUtils.networkType);
        boolean is4G = "4G".equals(StringUtils.networkType);
        // Both network names are exact, case-sensitive matches against a static field; any other
        // value, null included, counts as a slow network.
        if (!rewriteEnabled && !isWifi && !is4G) {
            url = rewriteSuffix(url);
            return appendWebpSuffix(url);
        }
        return appendWebpSuffix(url);
    }

    public final String normalizeUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 33731, new Class[]{String.class}, String.class);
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

    public final void setRewriteEnabled(boolean enabled) {
        this.rewriteEnabled = enabled;
    }


    private boolean isHttpUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 33732, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Lowercasing makes the check case-insensitive; startsWith http already accepts https and
        // anything else beginning with those four letters.
        url = url.toLowerCase();
        return url.startsWith("http") || url.startsWith("https");
    }

    // Replaces a large size marker with "_s", otherwise a high size marker with "_b"
    private String rewriteSuffix(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 33734, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Matcher matcher = largeSuffixPattern.matcher(url);
        if (matcher.find()) {
            StringBuilder urlBuilder = new StringBuilder();
            int index = matcher.start();
            if (index >= 0) {
                String prefix = url.substring(0, index);
                // The marker is the two characters at the match start, so cutting them and
                // inserting _s keeps the rest: for img_b_2.jpg the prefix is img and the suffix
                // _2.jpg, giving img_s_2.jpg.
                String suffix = url.substring(index + 2);
                url = urlBuilder.append(prefix).append("_s").append(suffix).toString();
                return url;
            }
        }

        // Reached only when no large marker was found; img_h.png becomes img_b.png, and the new _b
        // is not matched again.
        matcher = highSuffixPattern.matcher(url);
        if (matcher.find()) {
            StringBuilder urlBuilder = new StringBuilder();
            int index = matcher.start();
            if (index >= 0) {
                String prefix = url.substring(0, index);
                String suffix = url.substring(index + 2);
                url = urlBuilder.append(prefix).append("_b").append(suffix).toString();
            }
        }
        return url;
    }

    public final String appendWebpSuffix(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 33733, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        boolean supportWebp = AppConfig.supportWebp;
        if (!supportWebp) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        final String currentUrl = url;
        // The host must match one of four numbered image server patterns; all other hosts keep
        // their url as is.
        final boolean isContrastServer = currentUrl.matches("https?://img3m[0-9].imagecdn.example(.*)")
                || currentUrl.matches("https?://img3x[0-9].imagecdn.example(.*)")
                || currentUrl.matches("https?://img5[0-9].imagecdn.example(.*)")
                || currentUrl.matches("https?://img6[0-4].imagecdn.example(.*)");
        // Only lowercase .png and .jpg endings get the suffix, so pic.jpg becomes pic.jpg.webp and
        // pic.JPG stays.
        if (!TextUtils.isEmpty(url)
                && isContrastServer
                && (url.endsWith(".png") || url.endsWith(".jpg"))) {
            url += ".webp";
        }
        return url;
    }
}
