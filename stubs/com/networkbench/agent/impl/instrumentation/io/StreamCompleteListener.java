// Stand-in for the APM agent: told once when a counting stream ends or fails.
package com.networkbench.agent.impl.instrumentation.io;

public interface StreamCompleteListener {
    void streamComplete(StreamCompleteEvent event);

    void streamError(StreamCompleteEvent event);
}
