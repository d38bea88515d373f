/*
 * Handles the reply to a follow or unfollow request for the shop. On success it flips the cached
 * follow state and rebinds the header. It then shows a coupon dialog when the reply carries a
 * bound coupon, or otherwise toasts the server message. Nothing happens while isActive() is false
 * or the response check fails.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.shop.core.view.shop.ShopHeaderView;
import com.dangdang.buy2.shop.fragment.ShopDialogFragment;
import com.dangdang.buy2.shop.request.CollectShopRequest2;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowCallback2 implements RequestCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The follow state before the request; true means the request cancelled an existing follow.
   */
  final boolean cancelCollect;
  final ShopDetailLogic logic;
  final CollectShopRequest2 request;

  FollowCallback2(ShopDetailLogic logic, CollectShopRequest2 request, boolean cancelCollect) {
    this.logic = logic;
    this.request = request;
    this.cancelCollect = cancelCollect;
  }

  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23133, new Class[0], Void.TYPE).isSupported) {
      if (this.logic.isActive() && this.request.checkResponse()) {
        // Example: cancelCollect true (the request sent "0") leaves isCollect false.
        this.logic.mainInfo.isCollect = !this.cancelCollect;
        if (this.logic.view != null && this.logic.view instanceof ShopHeaderView) {
          ((ShopHeaderView)this.logic.view).bindShopInfo(this.logic.mainInfo);
        }

        if (this.request.bindCouponItem != null && this.request.bindCouponItem.data != null) {
          ShopDialogFragment dialog = ShopDialogFragment.newInstance(this.request.bindCouponItem.data.faceValue, this.request.bindCouponItem.data.minPrice);
          if (this.logic.context instanceof FragmentActivity) {
            AppLogger.logEvent(this.logic.context, this.logic.pageId, 9003, "", this.logic.shopId, 0, "");
            dialog.show(((FragmentActivity)this.logic.context).getSupportFragmentManager(), "shop_follow_coupon");
            // Returning here skips the message toast, so the user sees only the coupon dialog.
            return;
          }
        }

        if (!TextUtils.isEmpty(this.request.message)) {
          ToastManager.getInstance(this.logic.context).show(this.request.message);
        }

      }
    }
  }
}
