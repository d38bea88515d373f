/*
 * Process-wide singleton that gives a media player either a local proxy URL from an
 * HttpProxyCacheServer, so network video is cached while it plays, or the raw path. setDataSource
 * picks the URL, records URLs that are not yet fully cached in cachedUrls and registers this
 * object for cache updates. onCacheAvailable drops a URL at 100 percent and passes every update on
 * to the ProgressListener. getProxy builds the proxy server lazily and keeps it on the singleton;
 * release unregisters this object and clears the listener.
 */
package com.dangdang.buy2.widget.videoview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ProxyCacheManager implements com.danikula.videocache.CacheListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static ProxyCacheManager instance;
    /**
     * Null until getProxy first builds it; after that every caller shares the same server.
     */
    protected HttpProxyCacheServer proxyServer;
    private ProgressListener listener;
    /**
     * URLs handed to the player while the proxy did not report them as cached; an entry is never
     * added twice.
     */
    private List<String> cachedUrls = new ArrayList<>();
    private boolean useDirectUrl;

    private ProxyCacheManager() {
    }

    public static synchronized ProxyCacheManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23145, new Class[0], ProxyCacheManager.class);
        if (result.isSupported) {
            return (ProxyCacheManager) result.result;
        } else {
            if (instance == null) {
                instance = new ProxyCacheManager();
            }

            return instance;
        }
    }

    public final void setDataSource(Context context, IMediaPlayer mediaPlayer, String path, Map<String, String> headers) {
        if (PatchProxy.proxy(new Object[]{context, mediaPlayer, path, headers}, this, changeQuickRedirect, false, 23146, new Class[]{Context.class, IMediaPlayer.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // A path seen before is played straight from its raw URL if it is still not fully cached.
        // Once it is cached, it is dropped from the list and goes through the proxy again.
        if (cachedUrls.contains(path)) {
            if (!isCached(context, path)) {
                try {
                    mediaPlayer.setDataSource(context, Uri.parse(path), headers);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            cachedUrls.remove(path);
        }

        String finalUrl = path;
        if (path.startsWith("http") && !path.contains("") && !path.contains("")) {
            HttpProxyCacheServer proxy = getProxy(context.getApplicationContext());
            if (proxy != null) {
                finalUrl = proxy.getProxyUrl(path);
                // A proxy URL that does not start with http is marked direct, and no cache
                // listener is registered for it.
                useDirectUrl = !finalUrl.startsWith("http");
                if (!useDirectUrl) {
                    proxy.registerCacheListener(this, path);
                }
            }
        } else if (path.startsWith("http") || path.startsWith("") || path.startsWith("") || path.contains("")) {
            finalUrl = path;
        } else {
            // Paths matching none of the handled prefixes are passed through unchanged and marked
            // direct.
            useDirectUrl = true;
        }

        // The URL is recorded only when the proxy does not report the original path as cached.
        if (!isCached(context, path) && !cachedUrls.contains(finalUrl)) {
            cachedUrls.add(finalUrl);
        }

        // Any failure with the chosen URL falls back to the raw path. Only an IOException from
        // that retry is caught, so other exceptions from it reach the caller.
        try {
            mediaPlayer.setDataSource(context, Uri.parse(finalUrl), headers);
        } catch (Throwable t) {
            try {
                mediaPlayer.setDataSource(context, Uri.parse(path), headers);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns false for an empty URL or when no proxy server could be obtained; otherwise returns
     * the proxy's answer.
     */
    private boolean isCached(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 23148, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return TextUtils.isEmpty(url) ? false : (getProxy(context) == null ? false : getProxy(context).isCached(url));
        }
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If no proxy server was ever created there is nothing to unregister, and the progress
        // listener is left as it was.
        if (this.proxyServer == null) {
            return;
        }

        try {
            this.proxyServer.unregisterCacheListener(this);
            this.listener = null;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final void setCacheListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCacheAvailable(File file, String url, int percentsAvailable) {
        if (PatchProxy.proxy(new Object[]{file, url, new Integer(percentsAvailable)}, this, changeQuickRedirect, false, 23150, new Class[]{File.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a complete download removes the URL; partial updates still reach the listener.
        if (percentsAvailable == 100 && this.cachedUrls != null && this.cachedUrls.contains(url)) {
            this.cachedUrls.remove(url);
        }

        if (this.listener != null) {
            this.listener.onProgress(file, url, percentsAvailable);
        }

    }

    /**
     * Builds the server on first use and stores it on the singleton. If building throws, the
     * stored value is returned, possibly null, which is why callers check for null.
     */
    private static HttpProxyCacheServer getProxy(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23152, new Class[]{Context.class}, HttpProxyCacheServer.class);
        if (result.isSupported)
            return (HttpProxyCacheServer) result.result;
        else {
            try {
                return getInstance().proxyServer == null ? (getInstance().proxyServer = getInstance().newProxy(context.getApplicationContext())) : getInstance().proxyServer;
            } catch (Exception e) {
                return getInstance().proxyServer;
            }
        }
    }

    private HttpProxyCacheServer newProxy(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23151, new Class[]{Context.class}, HttpProxyCacheServer.class);
        if (result.isSupported) {
            return (HttpProxyCacheServer) result.result;
        } else {
            // Cache files go in a video-cache folder inside the app's cache directory; all other
            // builder settings keep their defaults.
            return (new HttpProxyCacheServer.Builder(context.getApplicationContext())).cacheDirectory(new File(context.getCacheDir(), "video-cache")).build();
        }
    }
}
