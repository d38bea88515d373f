package com.dangdang.buy2.http;

import android.content.Context;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The app's HTTP client for plain downloads (the plug-in file of FileDownloader): Apache's default
 * client, whose timeouts the caller sets through getParams().
 */
public class AppHttpClient extends DefaultHttpClient {

    public AppHttpClient(Context context) {
        super();
    }
}
