/*
 * Stream listener that records bytes sent for a SpecAdapter transaction. On completion it uses the
 * content-length request property, or the counted bytes when the property is absent or not a
 * number, then calls reportResponse. On error it keeps the bytes counted so far and calls
 * reportError.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.instrumentation.io.StreamCompleteEvent;
import com.networkbench.agent.impl.instrumentation.io.StreamCompleteListener;

class SpecAdapter$2 implements StreamCompleteListener {
    final SpecAdapter specAdapter;
    final TransactionState transaction;

    SpecAdapter$2(SpecAdapter specAdapter, TransactionState transaction) {
        this.specAdapter = specAdapter;
        this.transaction = transaction;
    }

    public void streamError(StreamCompleteEvent event) {
        if(!transaction.isComplete()) {
            transaction.setBytesSent(event.getBytes());
        }

        specAdapter.reportError(event.getException());
    }

    public void streamComplete(StreamCompleteEvent event) {
        if(!transaction.isComplete()) {
            String lengthAsString = specAdapter.delegate.getRequestProperty("content-length");
            long contentLength = event.getBytes();
            if(lengthAsString != null) {
                try {
                    // For example, a property of "100" with 80 bytes counted records 100, while
                    // "abc" keeps 80.
                    contentLength = Long.parseLong(lengthAsString);
                } catch (NumberFormatException ignored) {
                    ;
                }
            }

            transaction.setBytesSent(contentLength);
            specAdapter.reportResponse(transaction);
        }

    }
}
