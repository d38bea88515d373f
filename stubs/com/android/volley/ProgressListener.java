// Stand-in for the app's Volley fork: told how many bytes of an upload body have been written.
package com.android.volley;

public interface ProgressListener {
    void onBytesTransferred(long transferred);
}
