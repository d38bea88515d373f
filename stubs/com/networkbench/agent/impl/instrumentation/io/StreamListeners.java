// Stand-in for the APM agent: the listeners of one counting stream, each told once.
package com.networkbench.agent.impl.instrumentation.io;

import java.util.ArrayList;
import java.util.List;

final class StreamListeners {
    private final List<StreamCompleteListener> listeners = new ArrayList<>();
    private boolean done;

    void add(StreamCompleteListener listener) {
        listeners.add(listener);
    }

    void complete(Object source, long bytes) {
        if (done) {
            return;
        }
        done = true;
        StreamCompleteEvent event = new StreamCompleteEvent(source, bytes, null);
        for (StreamCompleteListener listener : listeners) {
            listener.streamComplete(event);
        }
    }

    void error(Object source, long bytes, Exception exception) {
        if (done) {
            return;
        }
        done = true;
        StreamCompleteEvent event = new StreamCompleteEvent(source, bytes, exception);
        for (StreamCompleteListener listener : listeners) {
            listener.streamError(event);
        }
    }
}
