/*
 * Single-method callback signalling that some work has finished.
 */
package com.dangdang.live.view;

public interface FinishedCallback {
    void onFinished();
}
