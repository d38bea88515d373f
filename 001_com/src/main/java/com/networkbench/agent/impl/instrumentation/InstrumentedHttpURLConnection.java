/*
 * Wraps an HttpURLConnection so that its use is timed and reported to NBSAgent as a single
 * TransactionState, while every call is still forwarded to the wrapped connection. The transaction
 * is created lazily by ensureMetrics, which also records the request details. Any method that can
 * touch the network calls ensureMetrics first. Header and status getters call finishMetrics to
 * copy response data without ending the transaction. The streams from getInputStream,
 * getErrorStream and getOutputStream are counting wrappers whose listeners end the transaction
 * through reportResponse when the stream finishes, or through reportError when it fails. An
 * IOException from the wrapped connection goes through reportError and is then rethrown unchanged.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.data.HttpErrorEvent;
import com.networkbench.agent.impl.data.TransactionRecord;
import com.networkbench.agent.impl.instrumentation.io.CountingInputStream;
import com.networkbench.agent.impl.instrumentation.io.CountingOutputStream;
import com.networkbench.agent.impl.instrumentation.io.StreamCompleteEvent;
import com.networkbench.agent.impl.instrumentation.io.StreamCompleteListener;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.util.HeaderUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

public class InstrumentedHttpURLConnection extends HttpURLConnection {
    static final AgentLog logger = AgentLogManager.getAgentLog();
    /**
     * Shared by the whole connection: it stays null until ensureMetrics first runs, and after that
     * it is the one transaction that the getters, stream listeners and error paths all write into
     * and end.
     */
    TransactionState metrics;
    /**
     * The real connection; configuration setters and plain getters pass straight through to it.
     */
    HttpURLConnection delegate;

    public InstrumentedHttpURLConnection(HttpURLConnection delegate) {
        // The superclass constructor needs a URL, so the wrapped connection's URL is reused; a
        // null delegate makes getURL throw before anything else happens.
        super(delegate.getURL());
        this.delegate = delegate;
    }

    /**
     * Always calls end() and passes the record to NBSAgent.checkRecord, so callers check
     * isComplete first. For a status of 400 or higher, it first sends an HttpErrorEvent with the
     * error body, the response headers and the error message.
     */
    private void reportResponse(TransactionState metrics) {
        TransactionRecord networktransaction = metrics.end();
        long httpStatusCode = metrics.getStatusCode();
        if (httpStatusCode >= 400) {
            StringBuilder responseBodyString = new StringBuilder();
            try {
                // This is the overridden getErrorStream, so it creates a new counting wrapper and
                // adds a listener to it. The body text is taken from that wrapper's buffer only
                // when the result is a CountingInputStream. Any failure is only logged and leaves
                // the body empty.
                InputStream e = this.getErrorStream();
                if (e instanceof CountingInputStream) {
                    CountingInputStream ex = (CountingInputStream) e;
                    responseBodyString.append(ex.getBufferAsString());
                }
            } catch (Exception exception) {
                logger.error(exception.toString());
            }

            Map<String, Object> headers = HeaderUtil.toHeaderMap(this.delegate.getHeaderFields());
            // Overwrites any Content-Length entry in the reported headers with the byte count
            // recorded in the transaction.
            headers.put("Content-Length", metrics.getBytesReceived());
            // A null error message is sent as an empty string.
            String errorMessage = metrics.getErrorMessage() != null ? metrics.getErrorMessage() : "";
            NBSAgent.sendEvent(new HttpErrorEvent(networktransaction.getUrl(), networktransaction.getHttpMethod(),
                    networktransaction.getCarrier(), networktransaction.getStatusCode(), responseBodyString.toString(), "", headers,
                    errorMessage));
        }

        NBSAgent.checkRecord(networktransaction);
    }

    /**
     * A status of 400 or above sends an error event and ends the transaction. Any other status
     * takes the else branch, which ends the transaction only if it is still open.
     */
    private void reportError(Exception e) {
        // Uses ensureMetrics, so an error raised before any other instrumented call still has a
        // transaction with request data. The exception is recorded before the status code is read.
        TransactionState metrics1 = this.ensureMetrics();
        TransactionStateUtil.recordException(metrics1, e);
        long httpSkd = metrics1.getStatusCode();
        if (httpSkd >= 400) {
            String errorMessage = metrics1.getErrorMessage() != null ? metrics1.getErrorMessage() : "";
            NBSAgent.sendEvent(new HttpErrorEvent(metrics1.getUrl(), metrics1.getHttpMethod(),
                    metrics1.getCarrier(), httpSkd, "", "", null, errorMessage));
            // Response data is copied from the wrapped connection before end() is called.
            TransactionStateUtil.recordResponse(metrics1, this.delegate);
            NBSAgent.checkRecord(metrics1.end());
        } else if (!metrics1.isComplete()) {
            TransactionStateUtil.recordResponse(metrics1, this.delegate);
            NBSAgent.checkRecord(metrics1.end());
        }

    }

    /**
     * Copies response data from the wrapped connection whenever the transaction is still open, but
     * never ends it; ending is left to reportResponse, reportError or disconnect. Both calls to
     * ensureMetrics return the same object.
     */
    private void finishMetrics() {
        if (!this.ensureMetrics().isComplete()) {
            TransactionStateUtil.recordResponse(this.ensureMetrics(), this.delegate);
        }

    }

    /**
     * Creates the transaction on first use and records the request from the wrapped connection
     * only at that moment. Request settings changed after the first instrumented call are
     * therefore not seen by recordRequest.
     */
    private TransactionState ensureMetrics() {
        if (this.metrics == null) {
            this.metrics = new TransactionState();
            TransactionStateUtil.recordRequest(this.metrics, this.delegate);
        }

        return this.metrics;
    }

    public void addRequestProperty(String key, String value) {
        this.delegate.addRequestProperty(key, value);
    }

    /**
     * A failed connect is reported first, and then the caller gets the original IOException.
     */
    public void connect() throws IOException {
        this.ensureMetrics();

        try {
            this.delegate.connect();
        } catch (IOException e) {
            this.reportError(e);
            throw e;
        }
    }

    public void disconnect() {
        // If no instrumented method ever ran, metrics is null and nothing is reported. An open
        // transaction is ended before the wrapped connection is closed, because reportResponse may
        // read its error stream and header fields.
        if (this.metrics != null && !this.metrics.isComplete()) {
            this.reportResponse(this.metrics);
        }

        this.delegate.disconnect();
    }

    public boolean getAllowUserInteraction() {
        return this.delegate.getAllowUserInteraction();
    }

    public int getConnectTimeout() {
        return this.delegate.getConnectTimeout();
    }

    public Object getContent() throws IOException {
        this.ensureMetrics();

        Object httpSkd;
        try {
            httpSkd = this.delegate.getContent();
        } catch (IOException e) {
            this.reportError(e);
            throw e;
        }

        // A known length ends the transaction here: a Content-Length of 512 sets bytesReceived to
        // 512 and calls reportResponse. A length of -1 leaves the transaction open for a stream
        // listener or disconnect to end.
        int httpSkd1 = this.delegate.getContentLength();
        if (httpSkd1 >= 0) {
            TransactionState metrics = this.ensureMetrics();
            if (!metrics.isComplete()) {
                metrics.setBytesReceived((long) httpSkd1);
                this.reportResponse(metrics);
            }
        }

        return httpSkd;
    }

    public Object getContent(Class[] classes) throws IOException {
        Object httpSkd = null;
        this.ensureMetrics();

        try {
            httpSkd = this.delegate.getContent(classes);
        } catch (IOException e) {
            this.reportError(e);
            throw e;
        }

        // Unlike the no-argument getContent, this only copies response data and leaves the
        // transaction open.
        this.finishMetrics();
        return httpSkd;
    }

    /**
     * Header-style getters all follow the same steps: ensure a transaction exists, forward the
     * call, then run finishMetrics so response data is captured as soon as the caller can see the
     * response.
     */
    public String getContentEncoding() {
        this.ensureMetrics();
        String httpSkd = this.delegate.getContentEncoding();
        this.finishMetrics();
        return httpSkd;
    }

    public int getContentLength() {
        this.ensureMetrics();
        int httpSkd = this.delegate.getContentLength();
        this.finishMetrics();
        return httpSkd;
    }

    public String getContentType() {
        this.ensureMetrics();
        String httpSkd = this.delegate.getContentType();
        this.finishMetrics();
        return httpSkd;
    }

    public long getDate() {
        this.ensureMetrics();
        long httpSkd = this.delegate.getDate();
        this.finishMetrics();
        return httpSkd;
    }

    public boolean getDefaultUseCaches() {
        return this.delegate.getDefaultUseCaches();
    }

    public boolean getDoInput() {
        return this.delegate.getDoInput();
    }

    public boolean getDoOutput() {
        return this.delegate.getDoOutput();
    }

    public InputStream getErrorStream() {
        this.ensureMetrics();
        InputStream e;
        try {
            // If the counting wrapper cannot be built, the error is logged and the wrapped
            // connection's error stream is fetched again and returned unwrapped, so no listener
            // ends the transaction from that stream.
            e = new CountingInputStream(this.delegate.getErrorStream(), true);
        } catch (Exception exception) {
            logger.error(exception.toString());
            return this.delegate.getErrorStream();
        }

        ((CountingInputStream) e).addStreamCompleteListener(new StreamCompleteListener() {
            public void streamError(StreamCompleteEvent event) {
                logger.error("streamError:" + event.toString());
                // Bytes read so far are stored only while the transaction is open. reportError
                // then records the exception and decides whether to end the transaction.
                if (!metrics.isComplete()) {
                    metrics.setBytesReceived(event.getBytes());
                }

                InstrumentedHttpURLConnection.this.reportError(event.getException());
            }

            public void streamComplete(StreamCompleteEvent event) {
                if (!metrics.isComplete()) {
                    // The declared Content-Length wins. When the server sent none (-1), the
                    // counted bytes are used; for example, no header and 2048 bytes read gives
                    // bytesReceived 2048.
                    long statsEvt = delegate.getContentLength();
                    long contentLength = event.getBytes();
                    if (statsEvt < 0L) {
                        statsEvt = contentLength;
                    }

                    metrics.setBytesReceived(statsEvt);
                    reportResponse(metrics);
                }

            }
        });
        return e;
    }

    public long getExpiration() {
        this.ensureMetrics();
        long httpSkd = this.delegate.getExpiration();
        this.finishMetrics();
        return httpSkd;
    }

    public String getHeaderField(int i) {
        this.ensureMetrics();
        String httpSkd = this.delegate.getHeaderField(i);
        this.finishMetrics();
        return httpSkd;
    }

    public String getHeaderField(String name) {
        this.ensureMetrics();
        String httpSkd = this.delegate.getHeaderField(name);
        this.finishMetrics();
        return httpSkd;
    }

    public long getHeaderFieldDate(String name, long Default) {
        this.ensureMetrics();
        long httpSkd = this.delegate.getHeaderFieldDate(name, Default);
        this.finishMetrics();
        return httpSkd;
    }

    public int getHeaderFieldInt(String name, int Default) {
        this.ensureMetrics();
        int httpSkd = this.delegate.getHeaderFieldInt(name, Default);
        this.finishMetrics();
        return httpSkd;
    }

    public String getHeaderFieldKey(int posn) {
        this.ensureMetrics();
        String httpSkd = this.delegate.getHeaderFieldKey(posn);
        this.finishMetrics();
        return httpSkd;
    }

    public Map<String, List<String>> getHeaderFields() {
        this.ensureMetrics();
        Map<String, List<String>> httpSkd = this.delegate.getHeaderFields();
        this.finishMetrics();
        return httpSkd;
    }

    public long getIfModifiedSince() {
        this.ensureMetrics();
        long httpSkd = this.delegate.getIfModifiedSince();
        this.finishMetrics();
        return httpSkd;
    }

    public InputStream getInputStream() throws IOException {
        // A final local is used so the listener below can refer to it; it is the same object as
        // the metrics field.
        final TransactionState transaction = this.ensureMetrics();

        CountingInputStream countingStream;
        try {
            countingStream = new CountingInputStream(this.delegate.getInputStream());
            // Response data is recorded as soon as the stream opens. This is inside the try, so an
            // IOException from either step is reported and then rethrown.
            TransactionStateUtil.recordResponse(transaction, this.delegate);
        } catch (IOException e) {
            this.reportError(e);
            throw e;
        }

        countingStream.addStreamCompleteListener(new StreamCompleteListener() {
            public void streamError(StreamCompleteEvent event) {
                logger.error("streamError:" + event.toString());
                if (!transaction.isComplete()) {
                    transaction.setBytesReceived(event.getBytes());
                }

                InstrumentedHttpURLConnection.this.reportError(event.getException());
            }

            public void streamComplete(StreamCompleteEvent event) {
                if (!transaction.isComplete()) {
                    // Same rule as for the error stream: the declared length is used, and the
                    // counted bytes are used when it is -1.
                    long statsEvt = delegate.getContentLength();
                    long contentLength = event.getBytes();
                    if (statsEvt < 0L) {
                        statsEvt = contentLength;
                    }

                    transaction.setBytesReceived(statsEvt);
                    reportResponse(transaction);
                }

            }
        });
        return countingStream;
    }

    public boolean getInstanceFollowRedirects() {
        return this.delegate.getInstanceFollowRedirects();
    }

    public long getLastModified() {
        this.ensureMetrics();
        long httpSkd = this.delegate.getLastModified();
        this.finishMetrics();
        return httpSkd;
    }

    public OutputStream getOutputStream() throws IOException {
        final TransactionState transaction = this.ensureMetrics();

        CountingOutputStream countingStream;
        try {
            countingStream = new CountingOutputStream(this.delegate.getOutputStream());
        } catch (IOException e) {
            this.reportError(e);
            throw e;
        }

        countingStream.addStreamCompleteListener(new StreamCompleteListener() {
            public void streamError(StreamCompleteEvent event) {
                // Bytes written before the failure are kept as bytesSent only while the
                // transaction is open.
                if (!transaction.isComplete()) {
                    transaction.setBytesSent(event.getBytes());
                }

                InstrumentedHttpURLConnection.this.reportError(event.getException());
            }

            public void streamComplete(StreamCompleteEvent event) {
                if (!transaction.isComplete()) {
                    // The content-length request property wins over the counted bytes, and an
                    // unparseable value leaves the count in place. For example, "100" with 80
                    // bytes written records 100, while "abc" records 80.
                    String statsEvt = delegate.getRequestProperty("content-length");
                    long contentLength = event.getBytes();
                    if (statsEvt != null) {
                        try {
                            contentLength = Long.parseLong(statsEvt);
                        } catch (NumberFormatException ignored) {
                            ;
                        }
                    }

                    // The length is stored as the request body length, and the transaction is then
                    // ended through reportResponse.
                    transaction.setRequestBodyLength(contentLength);
                    reportResponse(transaction);
                }

            }
        });
        return countingStream;
    }

    public Permission getPermission() throws IOException {
        return this.delegate.getPermission();
    }

    public int getReadTimeout() {
        return this.delegate.getReadTimeout();
    }

    public String getRequestMethod() {
        return this.delegate.getRequestMethod();
    }

    public Map<String, List<String>> getRequestProperties() {
        return this.delegate.getRequestProperties();
    }

    public String getRequestProperty(String field) {
        return this.delegate.getRequestProperty(field);
    }

    public int getResponseCode() throws IOException {
        this.ensureMetrics();

        int httpSkd;
        try {
            // A failing status read is reported and rethrown. On success only finishMetrics runs,
            // so the transaction stays open until a stream completes or disconnect is called.
            httpSkd = this.delegate.getResponseCode();
        } catch (IOException e) {
            this.reportError(e);
            throw e;
        }

        this.finishMetrics();
        return httpSkd;
    }

    public String getResponseMessage() throws IOException {
        this.ensureMetrics();

        String httpSkd;
        try {
            httpSkd = this.delegate.getResponseMessage();
        } catch (IOException e) {
            this.reportError(e);
            throw e;
        }

        this.finishMetrics();
        return httpSkd;
    }

    public URL getURL() {
        return this.delegate.getURL();
    }

    public boolean getUseCaches() {
        return this.delegate.getUseCaches();
    }

    public void setAllowUserInteraction(boolean newValue) {
        this.delegate.setAllowUserInteraction(newValue);
    }

    public void setChunkedStreamingMode(int chunkLength) {
        this.delegate.setChunkedStreamingMode(chunkLength);
    }

    public void setConnectTimeout(int timeoutMillis) {
        this.delegate.setConnectTimeout(timeoutMillis);
    }

    public void setDefaultUseCaches(boolean newValue) {
        this.delegate.setDefaultUseCaches(newValue);
    }

    public void setDoInput(boolean newValue) {
        this.delegate.setDoInput(newValue);
    }

    public void setDoOutput(boolean newValue) {
        this.delegate.setDoOutput(newValue);
    }

    public void setFixedLengthStreamingMode(int contentLength) {
        this.delegate.setFixedLengthStreamingMode(contentLength);
    }

    public void setIfModifiedSince(long newValue) {
        this.delegate.setIfModifiedSince(newValue);
    }

    public void setInstanceFollowRedirects(boolean followRedirects) {
        this.delegate.setInstanceFollowRedirects(followRedirects);
    }

    public void setReadTimeout(int timeoutMillis) {
        this.delegate.setReadTimeout(timeoutMillis);
    }

    public void setRequestMethod(String method) throws ProtocolException {
        // The transaction is created before the method changes. If this is the first instrumented
        // call, recordRequest sees the method that was in effect before this call. A rejected
        // method is reported as an error.
        this.ensureMetrics();

        try {
            this.delegate.setRequestMethod(method);
        } catch (ProtocolException e) {
            this.reportError(e);
            throw e;
        }
    }

    public void setRequestProperty(String field, String newValue) {
        this.delegate.setRequestProperty(field, newValue);
    }

    public void setUseCaches(boolean useCaches) {
        this.delegate.setUseCaches(useCaches);
    }

    public String toString() {
        return this.delegate.toString();
    }

    public boolean usingProxy() {
        return this.delegate.usingProxy();
    }
}
