/*
 * Load listener with an empty completion handler, so a finished load starts nothing here; other
 * events fall back to LoadListenerAdapter.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;

public final class RedEnvelopeImagePlaceholderCallback extends LoadListenerAdapter {

    final RedEnvelopeManager manager;

    RedEnvelopeImagePlaceholderCallback(RedEnvelopeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
    }
}
