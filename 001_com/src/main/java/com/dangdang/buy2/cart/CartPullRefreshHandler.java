/*
 * Decides whether the cart page may start a pull-to-refresh, and what a refresh reloads. A pull is
 * allowed only outside the empty state, while the offset listener's flag is true, and when the
 * content can be pulled down. A refresh asks the presenter to reload the cart and then the
 * guess-you-like list.
 */
package com.dangdang.buy2.cart;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新处理器，处理购物车页面下拉刷新逻辑。
 *
 * @see MonkeyCartActivity
 */
public final class CartPullRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect patchRedirect;

    final MonkeyCartActivity activity;

    /**
     * CartPullRefreshHandler构造方法，构造CartPullRefreshHandler实例。
     *
     * @param activity 外部类实例引用
     */
    CartPullRefreshHandler(MonkeyCartActivity activity) {
        this.activity = activity;
    }

    @Override // in.srain.cube.views.ptr.PtrHandler
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A supported patch result replaces the whole decision, including the hiding step below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 7205, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean canRefresh = false;
        if (!this.activity.emptyState && this.activity.unusedFlag && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)) {
            canRefresh = true;
        }
        // Hiding is a side effect of the check and happens only when it returns true. If any
        // condition is false, the sticky layout keeps its current visibility.
        if (canRefresh) {
            ViewUtils.hide(this.activity.stickyLayout);
        }
        return canRefresh;
    }

    @Override // in.srain.cube.views.ptr.PtrHandler
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 7206, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // If there is no presenter, the refresh begins but nothing is reloaded from here.
        if (this.activity.cartPresenter != null) {
            this.activity.cartPresenter.loadCart();
            // The cart is requested first, then the recommendations, and both come from the same
            // refresh.
            this.activity.cartPresenter.loadGuessYouLike();
        }
    }
}
