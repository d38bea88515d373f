// Stand-in for AndroidVideoCache: the caching proxy for video URLs. No local proxy server runs here: a URL is
// handed back unchanged (so the player reads it directly), and a URL counts as cached only when
// its file already lies in the cache directory.
package com.danikula.videocache;

import android.content.Context;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final List<CacheListener> listeners = new ArrayList<CacheListener>();

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        return cached.exists() ? cached.toURI().toString() : url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, Integer.toHexString(String.valueOf(url).hashCode()));
    }

    public void registerCacheListener(CacheListener listener, String url) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterCacheListener(CacheListener listener) {
        listeners.remove(listener);
    }

    public void shutdown() {
        listeners.clear();
    }

    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
