// Stand-in for the APM agent: notes the address, method, status and failure of a call on its
// transaction state; requests and responses are handed back as they are. The response of a
// URL connection is not read here, so noting it never reaches the network.
package com.networkbench.agent.impl.instrumentation;

import java.net.HttpURLConnection;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

public final class TransactionStateUtil {
    private TransactionStateUtil() {
    }

    public static HttpRequest instrumentHostRequest(TransactionState transaction, HttpHost host, HttpRequest request) {
        String uri = request.getRequestLine().getUri();
        transaction.setUrl(uri.contains("://") || host == null ? uri : host.toURI() + uri);
        transaction.setHttpMethod(request.getRequestLine().getMethod());
        return request;
    }

    public static HttpUriRequest instrumentUriRequest(TransactionState transaction, HttpUriRequest request) {
        transaction.setUrl(String.valueOf(request.getURI()));
        transaction.setHttpMethod(request.getMethod());
        return request;
    }

    public static HttpResponse instrumentResponse(TransactionState transaction, HttpResponse response) {
        if (response.getStatusLine() != null) {
            transaction.setStatusCode(response.getStatusLine().getStatusCode());
        }
        return response;
    }

    public static void recordException(TransactionState transaction, Exception e) {
        transaction.setErrorMessage(String.valueOf(e));
    }

    public static void recordRequest(TransactionState transaction, HttpURLConnection connection) {
        transaction.setUrl(String.valueOf(connection.getURL()));
        transaction.setHttpMethod(connection.getRequestMethod());
    }

    public static void recordResponse(TransactionState transaction, HttpURLConnection connection) {
    }
}
