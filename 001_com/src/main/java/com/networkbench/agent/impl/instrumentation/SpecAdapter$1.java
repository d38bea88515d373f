/*
 * Stream listener that settles a SpecAdapter transaction. On completion it records the delegate's
 * Content-Length as bytes received, or the counted bytes when that is -1, then calls
 * reportResponse. On error it keeps the bytes read so far while the transaction is open and calls
 * reportError.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.instrumentation.io.StreamCompleteEvent;
import com.networkbench.agent.impl.instrumentation.io.StreamCompleteListener;

class SpecAdapter$1 implements StreamCompleteListener {
    final SpecAdapter specAdapter;
    final TransactionState transaction;

    SpecAdapter$1(SpecAdapter specAdapter, TransactionState transaction) {
        this.specAdapter = specAdapter;
        this.transaction = transaction;
    }

    public void streamError(StreamCompleteEvent event) {
        if(!transaction.isComplete()) {
            transaction.setBytesReceived(event.getBytes());
        }

        specAdapter.reportError(event.getException());
    }

    public void streamComplete(StreamCompleteEvent event) {
        if(!transaction.isComplete()) {
            long statsEvt = specAdapter.delegate.getContentLength();
            long contentLength = event.getBytes();
            if(statsEvt < 0L) {
                statsEvt = contentLength;
            }

            transaction.setBytesReceived(statsEvt);
            specAdapter.reportResponse(transaction);
        }

    }
}
