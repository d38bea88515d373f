// Stand-in for the APM agent: hands the response on to the wrapped handler unchanged.
package com.networkbench.agent.impl.instrumentation.httpclient;

import com.networkbench.agent.impl.instrumentation.TransactionState;
import com.networkbench.agent.impl.instrumentation.TransactionStateUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class ResponseHandlerWrapper<T> implements ResponseHandler<T> {
    private final ResponseHandler<? extends T> impl;
    private final TransactionState transaction;

    private ResponseHandlerWrapper(ResponseHandler<? extends T> impl, TransactionState transaction) {
        this.impl = impl;
        this.transaction = transaction;
    }

    public static <T> ResponseHandler<? extends T> wrap(ResponseHandler<? extends T> impl, TransactionState transaction) {
        return new ResponseHandlerWrapper<T>(impl, transaction);
    }

    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        return impl.handleResponse(TransactionStateUtil.instrumentResponse(transaction, response));
    }
}
