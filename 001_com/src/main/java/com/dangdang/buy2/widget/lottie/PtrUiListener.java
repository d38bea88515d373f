/*
 * Header behavior behind LottiePtrUIHandler, which calls each method from the matching
 * pull-to-refresh callback with the frame it received; detach is called from the host's
 * onDetachedFromWindow.
 */
package com.dangdang.buy2.widget.lottie;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public interface PtrUiListener {
    /**
     * 重置ui
     */
    void resetUi(PtrFrameLayout frameLayout);


    /**
     * position 改变
     */
    void updatePosition(PtrFrameLayout frameLayout, boolean isTouchIng, byte status, PtrIndicator indicator);

    /**
     * 准备 刷新动效
     */
    void prepareRefresh(PtrFrameLayout frameLayout);

    /**
     * 开始 刷新
     */
    void beginRefresh(PtrFrameLayout frameLayout);

    /**
     * 完成刷新
     */
    void completeRefresh(PtrFrameLayout frameLayout);


    void detach();
}
