/*
 * Handles the reply to a follow or unfollow request. When the page is still alive and the reply
 * checks out, it flips the presenter's follow state and redraws the header. It then shows either a
 * coupon dialog or a toast with the server message. isFollow is the state before the request, as
 * passed in by onCollectionShop.
 */
package com.dangdang.buy2.shop.core.presenter2;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.shop.core.view.shop.ShopHeaderView;
import com.dangdang.buy2.shop.fragment.ShopDialogFragment;
import com.dangdang.buy2.shop.request.CollectShopRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关注店铺任务回调逻辑
 */
public final class FollowCouponCallback implements RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ShopPresenter presenter;
    final CollectShopRequest request;
    /**
     * True when the shop was already followed, so the request sent was an unfollow.
     */
    final boolean isFollow;

    FollowCouponCallback(ShopPresenter presenter, CollectShopRequest request, boolean isFollow) {
        this.presenter = presenter;
        this.request = request;
        this.isFollow = isFollow;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19465, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Drops the reply once the page context is gone, so no view or dialog is touched after the
        // page closes.
        if (!presenter.isContextAlive()) {
            return;
        }
        if (request.checkResponse()) {
            // The new state is the opposite of the old one: following sets isCollect true,
            // unfollowing sets it false.
            presenter.floorData.isCollect = !isFollow;
            if (presenter.view != null && presenter.view instanceof ShopHeaderView) {
                ((ShopHeaderView) presenter.view).bindShopInfo(presenter.floorData);
            }

            // 弹出优惠券
            if (request.bindCouponResult != null && request.bindCouponResult.data != null) {
                ShopDialogFragment dialog = ShopDialogFragment.newInstance(request.bindCouponResult.data.faceValue, request.bindCouponResult.data.minPrice);
                if (presenter.context instanceof FragmentActivity) {
                    DebugLog.logEventDetailed(presenter.context, presenter.pageId, 9003, "", presenter.dataId, 0, "");
                    dialog.show(((FragmentActivity) presenter.context).getSupportFragmentManager(), "shop_follow_coupon");
                    // Returning here means the coupon dialog replaces the toast. The toast shows
                    // only when no coupon data came back or the context is not a FragmentActivity.
                    return;
                }
            }
            if (!TextUtils.isEmpty(request.message)) {
                ToastManager.getInstance(presenter.context).showText(request.message);
            }
        }
    }
}
