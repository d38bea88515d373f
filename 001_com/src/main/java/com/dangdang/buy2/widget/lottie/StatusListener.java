/*
 * Receives the confirm and reload clicks forwarded by both status panels.
 */
package com.dangdang.buy2.widget.lottie;

public interface StatusListener {
    void onConfirm();

    void onReload();
}
