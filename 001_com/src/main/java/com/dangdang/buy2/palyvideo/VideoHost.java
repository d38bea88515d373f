/*
 * Lets collaborators reach the hosting screen: its context, its activity, and a request to pause
 * the video.
 */
package com.dangdang.buy2.palyvideo;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public interface VideoHost {
    Context getContext();
    FragmentActivity getActivity();
    void pauseVideo();
}
