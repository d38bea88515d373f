/*
 * Handles the reply to a follow or unfollow request. If the presenter's context is still alive and
 * the reply passes its check, it flips the stored follow flag and rebinds the shop header. When
 * the reply carries coupon data and the context is a FragmentActivity, it logs an event and shows
 * a coupon dialog. Otherwise it shows any server message as a toast.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.fragment.ShopDialogFragment;
import com.dangdang.buy2.shop.request.CollectShopRequest2;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关注响应回调
 */
public final class FollowCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainPresenter presenter;
    /**
     * Follow state before the request was sent; the new state is its negation.
     */
    final boolean wasFollowing;
    final CollectShopRequest2 response;

    FollowCallback(ShopMainPresenter shopPresenter, CollectShopRequest2 collectShopRequest2, boolean following) {
        presenter = shopPresenter;
        response = collectShopRequest2;
        wasFollowing = following;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.isContextAlive() && response.checkResponse()) {
            // Example: wasFollowing true (an unfollow) sets isCollect to false.
            presenter.shopInfo.isCollect = !wasFollowing;
            if (presenter.view != null) {
                presenter.view.bindShopInfo(presenter.shopInfo);
            }
            if (response.bindCouponItem != null && response.bindCouponItem.data != null) {
                ShopDialogFragment dialog = ShopDialogFragment.newInstance(response.bindCouponItem.data.faceValue, response.bindCouponItem.data.minPrice);
                if (presenter.context instanceof FragmentActivity) {
                    AppLogger.logEvent(presenter.context, presenter.pageId, 9003, "", presenter.dataId, 0, "");
                    dialog.show(((FragmentActivity) presenter.context).getSupportFragmentManager(), "shop_follow_coupon");
                    // Returning here skips the message toast, so the coupon dialog and the toast
                    // are never both shown for one reply.
                    return;
                }
            }
            if (!TextUtils.isEmpty(response.message)) {
                ToastManager.getInstance(presenter.context).show(response.message);
            }
        }
    }

}
