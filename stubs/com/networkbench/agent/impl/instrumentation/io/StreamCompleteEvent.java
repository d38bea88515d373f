// Stand-in for the APM agent: tells how many bytes went through a counting stream when it ended,
// and the exception that ended it, if any.
package com.networkbench.agent.impl.instrumentation.io;

import java.util.EventObject;

public class StreamCompleteEvent extends EventObject {
    private final long bytes;
    private final Exception exception;

    public StreamCompleteEvent(Object source, long bytes, Exception exception) {
        super(source);
        this.bytes = bytes;
        this.exception = exception;
    }

    public long getBytes() {
        return bytes;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "StreamCompleteEvent[bytes=" + bytes + ", exception=" + exception + "]";
    }
}
