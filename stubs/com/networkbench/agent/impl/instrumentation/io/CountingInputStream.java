// Stand-in for the APM agent: passes the bytes of the wrapped stream on and counts them; tells its
// listeners at the end of the stream, on close or on a failure. With buffering on it also keeps
// the bytes read, for getBufferAsString.
package com.networkbench.agent.impl.instrumentation.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends InputStream {
    private final InputStream in;
    private final ByteArrayOutputStream buffer;
    private final StreamListeners listeners = new StreamListeners();
    private long count;

    public CountingInputStream(InputStream in) {
        this(in, false);
    }

    public CountingInputStream(InputStream in, boolean enableBuffer) {
        if (in == null) {
            throw new NullPointerException("no stream to count");
        }
        this.in = in;
        this.buffer = enableBuffer ? new ByteArrayOutputStream() : null;
    }

    public void addStreamCompleteListener(StreamCompleteListener listener) {
        listeners.add(listener);
    }

    public String getBufferAsString() {
        return buffer == null ? "" : buffer.toString();
    }

    @Override
    public int read() throws IOException {
        int b;
        try {
            b = in.read();
        } catch (IOException e) {
            listeners.error(this, count, e);
            throw e;
        }
        if (b < 0) {
            listeners.complete(this, count);
        } else {
            count++;
            if (buffer != null) {
                buffer.write(b);
            }
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n;
        try {
            n = in.read(b, off, len);
        } catch (IOException e) {
            listeners.error(this, count, e);
            throw e;
        }
        if (n < 0) {
            listeners.complete(this, count);
        } else {
            count += n;
            if (buffer != null) {
                buffer.write(b, off, n);
            }
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            long skipped = in.skip(n);
            count += skipped;
            return skipped;
        } catch (IOException e) {
            listeners.error(this, count, e);
            throw e;
        }
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }

    @Override
    public void close() throws IOException {
        try {
            in.close();
        } catch (IOException e) {
            listeners.error(this, count, e);
            throw e;
        }
        listeners.complete(this, count);
    }
}
