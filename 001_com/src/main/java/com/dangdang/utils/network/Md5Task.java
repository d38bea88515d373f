/*
 * Downloads a URL's body on a background thread, hashes it with MD5 and gives the 32-character
 * lowercase hex digest to a listener on the main thread. doInBackground opens the first parameter
 * with an 8-second connect timeout, buffers the whole body through readBytes, digests it and
 * formats the hex. onPostExecute then forwards that string, or null after any exception, to the
 * callback set through setListener.
 */
package com.dangdang.utils.network;

import android.os.AsyncTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 下载远程资源并计算其MD5，失败时返回null
 */
@NBSInstrumented
public final class Md5Task extends AsyncTask<String, String, String> {

    /**
     * May be null; when it is, the result is dropped.
     */
    private ContentCallback listener;

    @Override
    public final String doInBackground(String... params) {
        if(PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 33683, new Class[]{String[].class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 33683, new Class[]{String[].class}, String.class);
        }
        // Only the first URL passed to execute is used.
        String path = params[0];
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(path);
            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url
                    .openConnection());
            urlConnection.setConnectTimeout(8000);
            // The whole body is held in memory before hashing. getInputStream throws IOException
            // on HTTP error statuses, so those also give null.
            byte[] content = readBytes(urlConnection.getInputStream());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(content);
            // Signum 1 keeps the digest positive. Zero padding keeps leading zeros, so a digest
            // starting with 0x0a still gives 32 hex characters.
            BigInteger bi = new BigInteger(1, md5.digest());

            // %x prints lowercase hex.
            return String.format("%032x", bi);
        } catch (Exception e) {
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Copies the stream until read returns -1, at most 4 bytes per read. It does not close the
     * stream; disconnect in the caller's finally releases the connection.
     */
    private byte[] readBytes(InputStream is) throws IOException {
        if(PatchProxy.isSupport(new Object[]{is}, this, changeQuickRedirect, false, 33685, new Class[]{InputStream.class}, byte[].class)){
            return (byte[]) PatchProxy.accessDispatch(new Object[]{is}, this, changeQuickRedirect, false, 33685, new Class[]{InputStream.class}, byte[].class);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] bytes = new byte[4];
        int len;
        while (-1 != (len = is.read(bytes))) {
            os.write(bytes, 0, len);
        }
        return os.toByteArray();
    }

    @Override
    public final void onPostExecute(String result) {
        if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 33684, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 33684, new Class[]{String.class}, Void.TYPE);
            return;
        }
        super.onPostExecute(result);
        // A null result from a failed download is forwarded to the listener as well.
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * Gets the lowercase hex digest, or null if the download or hashing failed.
     */
    public interface ContentCallback {
        void onResult(String result);
    }

    public final void setListener(ContentCallback listener) {
        this.listener = listener;
    }
    /**
     * Patch hook read by the PatchProxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
