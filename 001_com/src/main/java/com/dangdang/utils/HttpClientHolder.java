/*
 * Keeps one process-wide OkHttp client for web content. The client is built lazily on the first
 * call with a context, with a 100 MB disk cache under the app cache directory, 10 second connect
 * and read timeouts, a small connection pool and a WebCacheInterceptor on the network chain.
 * getInstance returns the single holder and getClient returns its client. Later calls get the same
 * client whatever context they pass.
 */
package com.dangdang.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

@NBSInstrumented
public class HttpClientHolder {
    public static ChangeQuickRedirect changeRedirect;
    private static volatile HttpClientHolder instance;
    private OkHttpClient okHttpClient;

    private HttpClientHolder() {
    }

    /**
     * Double-checked locking. The volatile instance field makes a holder created inside the
     * synchronized block visible to threads that skip the lock.
     */
    public static HttpClientHolder getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 38885, new Class[0], HttpClientHolder.class);
        if (result.isSupported) {
            return (HttpClientHolder) result.result;
        }
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Being synchronized means concurrent first calls build only one client. A null context
     * returns null without building anything.
     */
    public final synchronized OkHttpClient getClient(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 38886, new Class[]{Context.class}, OkHttpClient.class);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        if (context == null) {
            return null;
        }
        if (this.okHttpClient == null) {
            // Cache files go in a dd_web_cache subdirectory. Only the context of the first call
            // that builds the client decides where that directory is.
            File file = new File(context.getCacheDir().toString(), "dd_web_cache");
            // 100 MB disk cache
            long cacheSize = 104857600;
            Cache cache = new Cache(file, cacheSize);
            // The pool keeps up to 5 idle connections and evicts each after 5 seconds of idleness.
            OkHttpClient.Builder client = new OkHttpClient.Builder().cache(cache).connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).connectionPool(new ConnectionPool(5, 5L, TimeUnit.SECONDS)).addNetworkInterceptor(new WebCacheInterceptor());
            // The instanceof test is true for the builder made just above, so the client comes
            // from NBSOkHttp3Instrumentation.builderInit rather than a direct build call.
            this.okHttpClient = !(client instanceof OkHttpClient.Builder) ? client.build() : NBSOkHttp3Instrumentation.builderInit(client);
        }
        return this.okHttpClient;
    }
}
