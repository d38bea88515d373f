/*
 * Keeps one AppUtil per process, created from the first caller's application context. Its
 * RequestQueueManager turns each BaseJsonRequest into a Volley request and sends it through
 * RequestQueueHolder, using the request's HTTP mode to pick GET or POST. The response body, or the
 * failure with its status, goes to the request's OnCommandListener. That happens either straight
 * from Volley's network thread or later through deliverResponse, depending on isToMainThread.
 */
package com.dangdang.zframework.plugin;

import android.content.Context;
import android.graphics.Typeface;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.reader.common.request.BaseJsonRequest;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.nio.charset.StandardCharsets;

/**
 * The reader's shared services for its context: the request queue that sends the reader's API
 * requests (on the app's one Volley queue).
 */
public final class AppUtil {
    private static AppUtil instance;
    private final RequestQueueManager requestQueueManager;
    private Typeface typeface;

    private AppUtil(Context context) {
        // The application context is kept, not the caller's, so an activity passed to the first
        // getInstance is not held for the life of the process.
        requestQueueManager = new RequestQueueManager(context.getApplicationContext());
    }

    /**
     * Later calls ignore their context argument. synchronized keeps two first calls from building
     * two instances.
     */
    public static synchronized AppUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtil(context);
        }
        return instance;
    }

    /** The font of the reader's text: the font file at the path. */
    public void setTypeface(String ttfPath) {
        typeface = Typeface.createFromFile(ttfPath);
    }

    public RequestQueueManager getRequestQueueManager() {
        return requestQueueManager;
    }

    /** Sends the reader's requests; a tag names a group of them. */
    public static final class RequestQueueManager {
        private final Context context;

        RequestQueueManager(Context context) {
            this.context = context;
        }

        public void sendRequest(BaseJsonRequest request, Object tag) {
            boolean post = request.getHttpMode() == RequestConstant.HttpMode.POST;
            StringCommand command = new StringCommand(post ? Request.Method.POST : Request.Method.GET, request);
            command.setTag(tag);
            RequestQueueHolder.send(context, command);
        }
    }

    /** One request on the queue: its body goes to the request's command listener. */
    private static final class StringCommand extends Request<String> {
        private final BaseJsonRequest request;
        private final String post;
        private volatile int statusCode;

        StringCommand(int method, BaseJsonRequest request) {
            super(method, request.getUrl(), null);
            this.request = request;
            // Only POST carries a body. For GET, post stays null and getBody returns null, so no
            // body is sent.
            this.post = method == Method.POST ? request.getPost() : null;
            setShouldCache(false);
        }

        @Override
        public String getBodyContentType() {
            return "application/x-www-form-urlencoded; charset=UTF-8";
        }

        @Override
        public byte[] getBody() {
            return post == null ? null : post.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String body = new String(response.data, StandardCharsets.UTF_8);
            // statusCode is stored before either path so that deliverResponse, which runs later on
            // another thread, can report it; volatile makes this write visible there.
            statusCode = response.statusCode;
            // Requests not meant for the main thread are answered here on the network thread, and
            // a null result is handed on; deliverResponse then skips them because isToMainThread
            // is false there too.
            if (!request.isToMainThread()) {
                request.getOnCommandListener().onSuccess(body, new OnCommandListener.NetResult(getUrl(), response.statusCode));
                return Response.success(null, null);
            }
            return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(String body) {
            if (request.isToMainThread()) {
                request.getOnCommandListener().onSuccess(body, new OnCommandListener.NetResult(getUrl(), statusCode));
            }
        }

        @Override
        public void deliverError(com.android.volley.VolleyError error) {
            // A failure with no response, such as a timeout or no connection, is reported with
            // status 0.
            int status = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
            request.getOnCommandListener().onFailed(new OnCommandListener.NetResult(getUrl(), status));
        }
    }
}
