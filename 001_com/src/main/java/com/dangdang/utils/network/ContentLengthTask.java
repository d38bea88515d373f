/*
 * Asks a server for the byte size of the resource at a URL on a background thread, then hands the
 * number to a listener on the main thread. doInBackground opens a connection to the first
 * parameter, reads getContentLength and disconnects. onPostExecute passes the value to the
 * callback set through setListener. Any exception during the request becomes 0.
 */
package com.dangdang.utils.network;

import android.os.AsyncTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 读取远程资源的内容长度，失败时返回0
 */
@NBSInstrumented
public final class ContentLengthTask extends AsyncTask<String, Void, Long> {

    /**
     * May be null; when it is, the result is dropped.
     */
    private LengthCallback listener;

    @Override
    public final Long doInBackground(String... params) {
        // If PatchProxy reports a patch, its value is returned instead of making the request.
        if(PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 33681, new Class[]{String[].class}, Long.class)){
            return (Long) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 33681, new Class[]{String[].class}, Long.class);
        }
        // Only the first URL passed to execute is used.
        String stringUrl = params[0];
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(stringUrl);
            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url
                    .openConnection());
            // The 8000 ms timeout covers connecting only. getContentLength gives -1 when the
            // length header is absent, so the listener sees -1 for an unknown length and 0 for a
            // failure.
            urlConnection.setConnectTimeout(8000);
            return (long) urlConnection.getContentLength();
        } catch (Exception e) {
            return (long) 0;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    public final void onPostExecute(Long result) {
        // If PatchProxy reports a patch, it handles delivery and the listener is not called here.
        if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 33682, new Class[]{Long.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 33682, new Class[]{Long.class}, Void.TYPE);
            return;
        }
        super.onPostExecute(result);
        // AsyncTask runs this on the main thread after doInBackground returns.
        if (listener != null) {
            listener.onLengthReceived(result);
        }
    }

    /**
     * Receives the length in bytes, -1 for an unknown length, or 0 after an error.
     */
    public interface LengthCallback {
        void onLengthReceived(long length);
    }

    public final void setListener(LengthCallback listener) {
        this.listener = listener;
    }
    /**
     * Patch hook read by the PatchProxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
