/*
 * Callback pair reporting whether an image load yielded a drawable or failed.
 */
package com.dangdang.image;

import android.graphics.drawable.Drawable;

public interface LoadListener {
    void onLoadCompleted(Drawable resource);

    void onLoadFailed();
}
