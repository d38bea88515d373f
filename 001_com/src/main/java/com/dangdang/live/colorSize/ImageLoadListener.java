/*
 * Callback interface for image loads, with one method each for completion, cancellation and
 * failure.
 */
package com.dangdang.live.colorSize;

public interface ImageLoadListener {
    void onLoadComplete(ColorSizeEntity2.CSProduct csProduct, int column, Object object);

    void onLoadCancelled();

    void onLoadFailed(ColorSizeEntity2.CSProduct csProduct, Object bitMap);
}
