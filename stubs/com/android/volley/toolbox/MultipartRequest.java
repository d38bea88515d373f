// Stand-in for the app's Volley fork: a multipart POST of files and form fields (or of a ready
// entity) whose reply is read as text; sent by UploadTask.
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultipartRequest extends Request<String> {
    final GatewayExtras extras = new GatewayExtras();
    private final Response.Listener<String> listener;
    private final Map<String, FileBody> files = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private HttpEntity entity;

    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
    }

    public void setFiles(Map<String, FileBody> files) {
        this.files.putAll(files);
        entity = null;
    }

    public void addFile(String name, FileBody file) {
        files.put(name, file);
        entity = null;
    }

    public void setParams(Map<String, String> params) {
        this.params.putAll(params);
        entity = null;
    }

    /** Sends this entity as the body instead of the files and fields. */
    public void setEntity(HttpEntity entity) {
        this.entity = entity;
    }

    public void setDeviceInfo(String deviceInfo) {
        extras.deviceInfo = deviceInfo;
    }

    public void setDomain(String domain) {
        extras.domain = domain;
    }

    private HttpEntity entity() {
        if (entity == null) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create()
                    .setMode(HttpMultipartMode.BROWSER_COMPATIBLE).setCharset(StandardCharsets.UTF_8);
            ContentType text = ContentType.create("text/plain", StandardCharsets.UTF_8);
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addTextBody(param.getKey(), param.getValue() == null ? "" : param.getValue(), text);
            }
            for (Map.Entry<String, FileBody> file : files.entrySet()) {
                builder.addPart(file.getKey(), file.getValue());
            }
            entity = builder.build();
        }
        return entity;
    }

    @Override
    public String getBodyContentType() {
        return entity().getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            entity().writeTo(out);
        } catch (IOException e) {
            throw new AuthFailureError("cannot write the multipart body", e);
        }
        return out.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text = new String(response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
