// Stand-in for the app's Volley fork: a multipart entity (built with httpmime) that reports the
// bytes written so far to a ProgressListener.
package com.android.volley;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ContentBody;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProgressMultipartEntity implements HttpEntity {
    private final MultipartEntityBuilder builder;
    private final ProgressListener listener;
    private HttpEntity built;

    public ProgressMultipartEntity(HttpMultipartMode mode, ProgressListener listener) {
        this.builder = MultipartEntityBuilder.create().setMode(mode);
        this.listener = listener;
    }

    public void addPart(String name, ContentBody body) {
        builder.addPart(name, body);
        built = null;
    }

    private HttpEntity entity() {
        if (built == null) {
            built = builder.build();
        }
        return built;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        entity().writeTo(new FilterOutputStream(out) {
            private long transferred;

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
                transferred += len;
                listener.onBytesTransferred(transferred);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                listener.onBytesTransferred(++transferred);
            }
        });
    }

    @Override
    public boolean isRepeatable() {
        return entity().isRepeatable();
    }

    @Override
    public boolean isChunked() {
        return entity().isChunked();
    }

    @Override
    public long getContentLength() {
        return entity().getContentLength();
    }

    @Override
    public Header getContentType() {
        return entity().getContentType();
    }

    @Override
    public Header getContentEncoding() {
        return entity().getContentEncoding();
    }

    @Override
    public InputStream getContent() throws IOException {
        return entity().getContent();
    }

    @Override
    public boolean isStreaming() {
        return entity().isStreaming();
    }

    @Override
    @Deprecated
    public void consumeContent() throws IOException {
        entity().consumeContent();
    }
}
