/*
 * Callback pair fired when the capture page switches between typed entry and camera scanning.
 */
package com.dangdang.discovery.biz.photoshop.callback;

public interface ScanCallback {
    void onInputModeEntered();

    void onScanModeEntered();
}
