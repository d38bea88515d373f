/*
 * Image-load listener that takes a completed drawable and does nothing with it; other events keep
 * LoadListenerAdapter's behaviour.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;

public final class RedEnvelopeImageNoopCallback extends LoadListenerAdapter {

    final RedEnvelopeManager manager;

    RedEnvelopeImageNoopCallback(RedEnvelopeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
    }
}
