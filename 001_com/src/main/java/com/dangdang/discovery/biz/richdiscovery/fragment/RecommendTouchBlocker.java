/*
 * Consumes every touch on the view it is attached to by always returning true, so the event goes
 * no further.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.MotionEvent;
import android.view.View;

//点击拦截
public final class RecommendTouchBlocker implements View.OnTouchListener {
    final RichDiscoveryRecommendFragment fragment;

    RecommendTouchBlocker(RichDiscoveryRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
