/*
 * Holds the list-page view state shared by its subclasses: the page's root view and an optional
 * overlay view that a subclass assigns. The page lifecycle, context and presenter come from
 * PageLifecycle.
 */
package com.dangdang.buy2.shop.core.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.shop.core.presenter.PageLifecycle;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;

public class BaseShopView extends PageLifecycle {
    protected View overlayView;
    protected View rootView;

    public BaseShopView(Context context, View rootView, ShopPresenter callback) {
        super(context, callback);
        this.rootView = rootView;
    }

    /**
     * Empty hook, so subclasses override only if they handle results of activities they start.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Does nothing while overlayView is unassigned; GONE rather than INVISIBLE, so a hidden
     * overlay takes no layout space.
     */
    public final void setOverlayVisible(boolean visible) {
        if (overlayView != null) {
            overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
