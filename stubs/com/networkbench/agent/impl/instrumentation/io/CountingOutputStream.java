// Stand-in for the APM agent: passes the bytes on to the wrapped stream and counts them; tells its
// listeners on close or on a failure.
package com.networkbench.agent.impl.instrumentation.io;

import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends OutputStream {
    private final OutputStream out;
    private final StreamListeners listeners = new StreamListeners();
    private long count;

    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }

    public void addStreamCompleteListener(StreamCompleteListener listener) {
        listeners.add(listener);
    }

    @Override
    public void write(int b) throws IOException {
        try {
            out.write(b);
        } catch (IOException e) {
            listeners.error(this, count, e);
            throw e;
        }
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            out.write(b, off, len);
        } catch (IOException e) {
            listeners.error(this, count, e);
            throw e;
        }
        count += len;
    }

    @Override
    public void flush() throws IOException {
        try {
            out.flush();
        } catch (IOException e) {
            listeners.error(this, count, e);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            out.close();
        } catch (IOException e) {
            listeners.error(this, count, e);
            throw e;
        }
        listeners.complete(this, count);
    }
}
