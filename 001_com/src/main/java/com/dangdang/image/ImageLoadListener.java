package com.dangdang.image;

/**
 * Listener for one image load: a LoadListener that may also hear when the load starts and when it
 * is cancelled.
 */
public interface ImageLoadListener extends LoadListener {

    default void onLoadStarted() {
    }

    default void onLoadCancelled() {
    }
}
