/*
 * Completes a follow or unfollow request for the shop page. On a successful response with a live
 * context, it sets presenter.shopInfo.followed, rebinds the header on the attached view, and then
 * tells the user the result. A coupon dialog from the response takes priority and is shown as a
 * fragment dialog; otherwise the server message, if any, appears as a toast. A failed response
 * changes nothing and shows nothing.
 */
package com.dangdang.buy2.shop.core.callback;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.fragment.ShopDialogFragment;
import com.dangdang.buy2.shop.request.ShopCollectRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowCouponCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * true when the request removed the follow; the stored followed flag becomes its negation
     */
    final boolean cancel;
    final ShopMainPresenter presenter;
    final ShopCollectRequest response;

    FollowCouponCallback(ShopMainPresenter shopMainPresenter, ShopCollectRequest shopCollectRequest, boolean z) {
        this.presenter = shopMainPresenter;
        this.response = shopCollectRequest;
        this.cancel = z;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.isContextAlive() && this.response.checkResponse()) {
            this.presenter.shopInfo.followed = !this.cancel;
            if (this.presenter.view != null) {
                ((ShopMainViewDelegate) this.presenter.view).bindHeader(this.presenter.shopInfo);
            }
            if (this.response.couponResult != null && this.response.couponResult.couponDialog != null) {
                ShopDialogFragment newInstance = ShopDialogFragment.newInstance(this.response.couponResult.couponDialog.title, this.response.couponResult.couponDialog.content);
                // the dialog needs a FragmentActivity's fragment manager; for any other context
                // type the code falls through to the toast branch
                if (this.presenter.context instanceof FragmentActivity) {
                    DebugLog.logEventDetailed(this.presenter.context, this.presenter.pageId, 9003, "", this.presenter.dataId, 0, "");
                    newInstance.show(((FragmentActivity) this.presenter.context).getSupportFragmentManager(), "shop_follow_coupon");
                    // returning here keeps the toast from also appearing after the dialog
                    return;
                }
            }
            // without a coupon dialog the server message is shown as a toast
            if (!TextUtils.isEmpty(this.response.message)) {
                ToastManager.getInstance(this.presenter.context).showText(this.response.message);
            }
        }
    }
}
