/*
 * Lets a header view hand each pull-to-refresh stage, position change and cleanup to a swappable
 * implementation, which reports progress through a HeaderCallback given by setCallback.
 */
package com.dangdang.buy2.home.view.lottie;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public interface HeaderHandler {
    void release();

    void onReset(PtrFrameLayout ptrFrameLayout);

    void setCallback(HeaderCallback headerCallback);

    void onPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);

    void onRefreshPrepare(PtrFrameLayout ptrFrameLayout);

    void onRefreshBegin(PtrFrameLayout ptrFrameLayout);

    void onRefreshComplete(PtrFrameLayout ptrFrameLayout);
}
