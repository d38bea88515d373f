/*
 * Provides one process-wide OkHttp client with a disk cache for web content. getInstance creates
 * the singleton with double-checked locking on the class. getHttpClient builds the client on its
 * first call with a non-null context and returns that same client afterwards.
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
public class WebCacheClient {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it outside the block.
     */
    private static volatile WebCacheClient instance;
    private OkHttpClient httpClient;

    public static WebCacheClient getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33519, new Class[0], WebCacheClient.class);
        if (result.isSupported) {
            return (WebCacheClient) result.result;
        }
        if (instance == null) {
            synchronized (WebCacheClient.class) {
                if (instance == null) {
                    instance = new WebCacheClient();
                }
            }
        }
        return instance;
    }

    private WebCacheClient() {
    }

    public final OkHttpClient getHttpClient(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 33520, new Class[]{Context.class}, OkHttpClient.class);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        // A null context returns null and leaves the client unbuilt, so a later call with a
        // context can still create it.
        if (context == null) {
            return null;
        }
        if (this.httpClient == null) {
            // The cache lives in a "dd_web_cache" folder under the app cache directory, capped at
            // 104857600 bytes, which is 100 MiB.
            Cache cache = new Cache(new File(context.getCacheDir().toString(), "dd_web_cache"), 104857600);
            // Connect and read timeouts are 10 seconds each. The pool keeps up to 5 idle
            // connections for 5 seconds, and WebCacheInterceptor runs as a network interceptor.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(cache).connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).connectionPool(new ConnectionPool(5, 5, TimeUnit.SECONDS)).addNetworkInterceptor(new WebCacheInterceptor());
            this.httpClient = !(builder instanceof OkHttpClient.Builder) ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder);
        }
        // The context matters only on the first build; later calls return the client using the
        // first context's cache directory.
        return this.httpClient;
    }
}
