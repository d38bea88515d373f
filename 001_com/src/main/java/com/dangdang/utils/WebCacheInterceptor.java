package com.dangdang.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of the web content clients. A successful response that carries no
 * Cache-Control header of its own is marked cacheable for ten minutes, so the client's disk cache
 * keeps it; responses with their own caching rules pass unchanged.
 */
public final class WebCacheInterceptor implements Interceptor {
    private static final String CACHE_CONTROL = "Cache-Control";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful() || response.header(CACHE_CONTROL) != null) {
            return response;
        }
        return response.newBuilder().removeHeader("Pragma").header(CACHE_CONTROL, "public, max-age=600").build();
    }
}
