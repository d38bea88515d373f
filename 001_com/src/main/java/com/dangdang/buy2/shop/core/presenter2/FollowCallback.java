/*
 * Finishes a follow or unfollow request for the shop. If the context is alive and the response is
 * valid, it flips the presenter's shopInfo.selected and rebinds the header. It then shows either a
 * coupon dialog or a toast with the server message, never both.
 */
package com.dangdang.buy2.shop.core.presenter2;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.fragment.ShopDialogFragment;
import com.dangdang.buy2.shop.request.CollectShopRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Follow state that was passed with the request; on success, shopInfo.selected is set to its
     * negation.
     */
    final boolean followed;
    final ShopMainPresenter presenter;
    final CollectShopRequest request;

    FollowCallback(ShopMainPresenter shopMainPresenter, CollectShopRequest collectShopRequest, boolean z) {
        this.presenter = shopMainPresenter;
        this.request = collectShopRequest;
        this.followed = z;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19441, new Class[0], Void.TYPE).isSupported && this.presenter.isContextAlive() && this.request.checkResponse()) {
            // For example, followed=true sets selected to false, so the rebound header shows the
            // shop as not followed.
            this.presenter.shopInfo.selected = !this.followed;
            if (this.presenter.view != null) {
                ((ShopMainViewDelegate) this.presenter.view).bindHeader(this.presenter.shopInfo);
            }
            // The coupon dialog needs bindCouponResult and its extra to be present and the context
            // to be a FragmentActivity; if any of these is missing, control falls through to the
            // toast.
            if (!(this.request.bindCouponResult == null || this.request.bindCouponResult.extra == null)) {
                ShopDialogFragment newInstance = ShopDialogFragment.newInstance(this.request.bindCouponResult.extra.node, this.request.bindCouponResult.extra.iconUrl);
                if (this.presenter.context instanceof FragmentActivity) {
                    ShopMainPresenter shopMainPresenter = this.presenter;
                    // Event 9003 is logged with the shop dataId just before the dialog is shown.
                    DebugLog.logEventDetailed(shopMainPresenter.context, shopMainPresenter.pageId, 9003, "", shopMainPresenter.dataId, 0, "");
                    newInstance.show(((FragmentActivity) this.presenter.context).getSupportFragmentManager(), "shop_follow_coupon");
                    // Returning here keeps the toast from appearing on top of the coupon dialog.
                    return;
                }
            }
            // A null or empty message shows no toast.
            if (!TextUtils.isEmpty(this.request.message)) {
                ToastManager.getInstance(this.presenter.context).showToast(this.request.message);
            }
        }
    }
}
