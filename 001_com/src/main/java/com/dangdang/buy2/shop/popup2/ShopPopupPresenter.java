/*
 * Starts the shop popup flows. Each of three launcher methods builds a request from the given
 * context and arguments, sends it asynchronously, and attaches a callback that holds both this
 * presenter and that same request. The callbacks read the response from that request and reach
 * back through the listener field and showToast. As a result, the listener given at construction
 * receives every open, dismiss, confirm and close event. The callback must be built with the same
 * request it is attached to, or it would read a different request's response.
 */
package com.dangdang.buy2.shop.popup2;

import android.content.Context;

import com.dangdang.buy2.shop.popup.PopupCallbacks;
import com.dangdang.buy2.shop.request.CollectShopRequest;
import com.dangdang.buy2.shop.request.CouponPopupRequest;
import com.dangdang.buy2.shop.floorjson.ShopBonusRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopPopupPresenter implements PopupCallbacks.PopupLauncher {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-private so the three callback classes can call it directly; it is assigned only in
     * the constructor here.
     */
    PopupCallbacks.PopupEventListener listener;

    public ShopPopupPresenter(PopupCallbacks.PopupEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void showMessage(Context context, String shopId) {
        // Robust hot-patch hook: when a patch handles this method, no request is sent.
        if (PatchProxy.proxy(new Object[]{context, shopId}, this, patchRedirect, false, 23531, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        CouponPopupRequest request = new CouponPopupRequest(context, shopId);
        // The request's own toast is switched off before sending, and PopupInfoCallback shows none
        // on failure either.
        request.setShowToast(false);
        request.asyncRequest(new PopupInfoCallback(this, request));
    }

    @Override
    public final void showConfirm(Context context, String type, String mshowId) {
        if (PatchProxy.proxy(new Object[]{context, type, mshowId}, this, patchRedirect, false, 23532, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        CollectShopRequest request = new CollectShopRequest(context, type, mshowId, (byte) 0);
        // BindResultCallback reads this request's JSON response when the call completes, so the
        // same instance is passed to both.
        request.asyncJsonRequest(new BindResultCallback(this, request));
    }

    @Override
    public final void showConfirmWithCode(Context context, String shopId, String activitySerialNumbers, int mode) {
        if (PatchProxy.proxy(new Object[]{context, shopId, activitySerialNumbers, Integer.valueOf(mode)}, this, patchRedirect, false, 23533, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ShopBonusRequest request = new ShopBonusRequest(context, shopId, activitySerialNumbers);
        // mode is not sent with the request; it stays in the callback and only decides which
        // messages are shown.
        request.setShowLoading(true);
        request.asyncJsonRequest(new BonusBindCallback(this, request, mode));
    }

    /**
     * Every toast from this popup goes through this method. The one exception is the "bell"
     * success toast in BindResultCallback, which calls ToastManager directly with the same
     * arguments.
     */
    public final void showToast(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 23534, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(DDApplication.getInstance()).show(text, 2000, 17);
    }
}
