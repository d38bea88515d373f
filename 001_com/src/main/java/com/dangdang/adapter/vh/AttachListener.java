package com.dangdang.adapter.vh;

/**
 * A view holder told by its adapter when its view is attached to or detached from the window.
 */
public interface AttachListener {

    void onAttached();

    void onDetached();
}
