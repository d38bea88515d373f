/*
 * Callback that setLoading tells whether loading is in progress.
 */
package com.dangdang.buy2.legend.contract;

public interface LoadingCallback {

    void setLoading(boolean loading);
}
