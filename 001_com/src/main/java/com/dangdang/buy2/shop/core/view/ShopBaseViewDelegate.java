/*
 * Base view delegate for shop pages. It holds the page's root view and an optional hint view on
 * top of the page lifecycle and presenter wiring from PageLifecycle, and offers hint toggling plus
 * an empty activity-result hook for subclasses.
 */
package com.dangdang.buy2.shop.core.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.shop.core.presenter.PageLifecycle;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description :"店铺"基类委拖
 */
public class ShopBaseViewDelegate extends PageLifecycle {
    /**
     * Robust hot-patch hook; a supported redirect replaces the patched method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 缺省视图
     */
    protected View hintView;
    /**
     * The content view given at construction; subclasses look up their child views from it.
     */
    protected View rootView;

    public ShopBaseViewDelegate(Context context, View contentView, ShopPresenter presenter) {
        super(context, presenter);
        rootView = contentView;
    }

    /**
     * 设置hintView的状态
     */
    public final void setHintVisible(boolean visible) {
        // Robust passes the boolean as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 19483, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing while hintView is null; hiding uses GONE, so the hint frees its layout
        // space.
        if (this.hintView != null) {
            this.hintView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empty by default; subclasses override it to receive activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
