package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.data.HttpErrorEvent;
import com.networkbench.agent.impl.data.TransactionRecord;
import com.networkbench.agent.impl.instrumentation.httpclient.ResponseHandlerWrapper;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

public final class NBSInstrumentation {
    private static final AgentLog logger = AgentLogManager.getAgentLog();



    private static HttpRequest wrapRequest(HttpHost destination, HttpRequest request, TransactionState transaction) {
        return TransactionStateUtil.instrumentHostRequest(transaction, destination, request);
    }

    private static HttpResponse wrapResponse(HttpResponse response, TransactionState transaction) {
        return TransactionStateUtil.instrumentResponse(transaction, response);
    }

    private static <T> ResponseHandler<? extends T> wrapHandler(ResponseHandler<? extends T> handler, TransactionState transaction) {
        return ResponseHandlerWrapper.wrap(handler, transaction);
    }

    private static HttpUriRequest wrapUriRequest(HttpUriRequest request, TransactionState transaction) {
        return TransactionStateUtil.instrumentUriRequest(transaction, request);
    }

    /**
     * Does nothing once the transaction has been ended. Otherwise it records the exception, ends
     * the transaction and passes the record to checkRecord. An HttpErrorEvent is also sent only
     * for a status above 900, unlike the 400 threshold used in InstrumentedHttpURLConnection.
     */
    private static void recordError(TransactionState transaction, Exception e) {
        if(!transaction.isComplete()) {
            TransactionStateUtil.recordException(transaction, e);
            TransactionRecord networktransaction = transaction.end();
            long transferAt = transaction.getStatusCode();
            if (transferAt > 900L) {
                String errorMessage = transaction.getErrorMessage() != null ? transaction.getErrorMessage() : "";
                NBSAgent.sendEvent(new HttpErrorEvent(transaction.getUrl(), transaction.getHttpMethod(),
                        transaction.getCarrier(), transferAt, "", "", null, errorMessage));
            }
            NBSAgent.checkRecord(networktransaction);
        }

    }

    /**
     * The request and the handler are wrapped with the same transaction before the client runs.
     * ClientProtocolException is a subclass of IOException, so both catch blocks handle it the
     * same way.
     */
    public static <T> T execute(HttpClient httpClient, HttpHost target, HttpRequest request, ResponseHandler<? extends T> handler) throws IOException, ClientProtocolException {
        TransactionState transaction = new TransactionState();

        Object result;
        try {
            result = httpClient.execute(target, wrapRequest(target, request, transaction), wrapHandler(handler, transaction));
        } catch (ClientProtocolException e) {
            recordError(transaction, e);
            throw e;
        } catch (IOException e) {
            recordError(transaction, e);
            throw e;
        }

        return (T) result;
    }

    /**
     * Same flow as the overload above, with the caller's HttpContext passed through unchanged.
     */
    public static <T> T execute(HttpClient httpClient, HttpHost target, HttpRequest request, ResponseHandler<? extends T> handler, HttpContext context) throws IOException, ClientProtocolException {
        TransactionState transaction = new TransactionState();

        Object result;
        try {
            result = httpClient.execute(target, wrapRequest(target, request, transaction), wrapHandler(handler, transaction), context);
        } catch (ClientProtocolException e) {
            recordError(transaction, e);
            throw e;
        } catch (IOException e) {
            recordError(transaction, e);
            throw e;
        }

        return (T) result;
    }

    /**
     * Uses instrumentUriRequest rather than instrumentHostRequest, because the target comes from
     * the request itself.
     */
    public static <T> T execute(HttpClient httpClient, HttpUriRequest request, ResponseHandler<? extends T> handler) throws IOException, ClientProtocolException {
        TransactionState transaction = new TransactionState();

        Object result;
        try {
            result = httpClient.execute(wrapUriRequest(request, transaction), wrapHandler(handler, transaction));
        } catch (ClientProtocolException e) {
            recordError(transaction, e);
            throw e;
        } catch (IOException e) {
            recordError(transaction, e);
            throw e;
        }

        return (T) result;
    }

    public static <T> T execute(HttpClient httpClient, HttpUriRequest request, ResponseHandler<? extends T> handler, HttpContext context) throws IOException, ClientProtocolException {
        TransactionState transaction = new TransactionState();

        Object result;
        try {
            result = httpClient.execute(wrapUriRequest(request, transaction), wrapHandler(handler, transaction), context);
        } catch (ClientProtocolException e) {
            recordError(transaction, e);
            throw e;
        } catch (IOException e) {
            recordError(transaction, e);
            throw e;
        }

        return (T) result;
    }

    /**
     * Overloads without a handler wrap the returned HttpResponse instead. The client call finishes
     * before wrapResponse sees its result, so a failure inside execute never reaches wrapResponse.
     */
    public static HttpResponse execute(HttpClient httpClient, HttpHost target, HttpRequest request) throws IOException {
        TransactionState transaction = new TransactionState();

        HttpResponse response;
        try {
            response = wrapResponse(httpClient.execute(target, wrapRequest(target, request, transaction)), transaction);
        } catch (IOException e) {
            recordError(transaction, e);
            throw e;
        }

        return response;
    }

    @InstrumentedMethod(enabled = true)
    public static HttpResponse execute(HttpClient httpClient, HttpHost target, HttpRequest request, HttpContext context) throws IOException {
        TransactionState transaction = new TransactionState();

        HttpResponse response;
        try {
            response = wrapResponse(httpClient.execute(target, wrapRequest(target, request, transaction), context), transaction);
        } catch (IOException e) {
            recordError(transaction, e);
            throw e;
        }

        return response;
    }

    public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request) throws IOException {
        TransactionState transaction = new TransactionState();

        HttpResponse response;
        try {
            response = wrapResponse(httpClient.execute(wrapUriRequest(request, transaction)), transaction);
        } catch (IOException e) {
            recordError(transaction, e);
            throw e;
        }

        return response;
    }

    public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request, HttpContext context) throws IOException {
        TransactionState transaction = new TransactionState();

        HttpResponse response;
        try {
            response = wrapResponse(httpClient.execute(wrapUriRequest(request, transaction), context), transaction);
        } catch (IOException e) {
            recordError(transaction, e);
            throw e;
        }

        return response;
    }

    /**
     * The transaction covers only the loadUrl call itself, with nothing but the URL set on it; no
     * response data is recorded before it ends.
     */
    public static void loadUrl(WebView webview, String url){
        TransactionState transaction = new TransactionState();
        transaction.setUrl(url);
        webview.loadUrl(url);
        TransactionRecord record = transaction.end();
        NBSAgent.checkRecord(record);
    }

    /**
     * Takes the connection that URL.openConnection() returned at the replaced call site.
     * HttpsURLConnection is tested first because it is also an HttpURLConnection; in the other
     * order, HTTPS connections would get InstrumentedHttpURLConnection.
     */
    @ReplaceCallSite(
            owner = "java/net/URL",
            method = "openConnection",
            descriptor = "()Ljava/net/URLConnection;"
    )
    public static URLConnection openConnection(URLConnection urlConnection) {
        if(urlConnection instanceof HttpsURLConnection) {
            urlConnection = new SpecAdapter((HttpsURLConnection)urlConnection);
        } else if(urlConnection instanceof HttpURLConnection) {
            urlConnection = new InstrumentedHttpURLConnection((HttpURLConnection)urlConnection);
        }

        return urlConnection;
    }

    /**
     * Proxy variant of the call above, with the same wrapping rules and order of checks.
     */
    @ReplaceCallSite(
            owner = "java/net/URL",
            method = "openConnection",
            descriptor = "(Ljava/net/Proxy;)Ljava/net/URLConnection;"
    )
    public static URLConnection openConnectionWithProxy(URLConnection urlConnection) {
        if (urlConnection instanceof HttpsURLConnection) {
            urlConnection = new SpecAdapter((HttpsURLConnection) urlConnection);
        } else if (urlConnection instanceof HttpURLConnection) {
            urlConnection = new InstrumentedHttpURLConnection((HttpURLConnection) urlConnection);
        }

        return urlConnection;
    }
}
