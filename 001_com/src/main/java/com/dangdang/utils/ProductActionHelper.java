package com.dangdang.utils;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.request.DeleteWishlistRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品操作业务逻辑辅助类
 */
public final class ProductActionHelper {
    public static ChangeQuickRedirect patchRedirect;
    ProductCallback productCallback;
    InnovationCallback innovationCallback;

    /**
     * handleInnovationClick 发出的请求完成后的回调接口
     */
    public interface ProductCallback {
        void onResult(String productId, int errorCode, String errorMsg);
    }

    /**
     * handleProductClick 发出的请求完成后的回调接口
     */
    public interface InnovationCallback {
        void onResult(String productId, int errorCode, String errorMsg);
    }


    /**
     * 处理创新商品点击事件
     */
    public final void handleInnovationClick(Context context, int pageId, String productId, String traceId) {
        // The patch redirect is checked twice: here for the whole method, and below under another
        // id for the logged-in branch alone.
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(pageId), 5106, productId, traceId}, this, patchRedirect, false, 33496, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (AppPreferences.isUserLoggedIn(context)) {
            if (!PatchProxy.proxy(new Object[]{context, Integer.valueOf(pageId), 5106, productId, traceId}, this, patchRedirect, false, 33498, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                // 5106 is both passed to the patch checks and logged as the event code.
                DebugLog.logEventDetailed(context, pageId, 5106, "product://pid=" + productId + "", "", 0, traceId);
                AddWishlistRequest2 addWishlistRequest2 = new AddWishlistRequest2(context, productId);
                addWishlistRequest2.setShowLoading(true);
                addWishlistRequest2.setShowToast(false);
                addWishlistRequest2.asyncRequest(new ProductRequestCallback(this, addWishlistRequest2), false);
            }
        } else {
            // Logged-out users are sent to the login route with the product id and the action
            // "innovation_store" in the bundle.
            Bundle bundle = new Bundle();
            bundle.putString("product_id", productId);
            bundle.putString("ACTION", "innovation_store");
            UrlDispatcher.getInstance().route(context, "login://").navigate(bundle);
        }
    }


    /**
     * 处理商品收藏点击事件
     */
    public final void handleProductClick(Context context, int pageId, String productId, String traceId) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(pageId), 5107, productId, traceId}, this, patchRedirect, false, 33497, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Short-circuit order matters: the second patch check runs only for logged-in users, and
        // logged-out users get no request and no login redirect.
        if (AppPreferences.isUserLoggedIn(context) && !PatchProxy.proxy(new Object[]{context, Integer.valueOf(pageId), 5107, productId, traceId}, this, patchRedirect, false, 33499, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            DebugLog.logEventDetailed(context, pageId, 5107, "product://pid=" + productId + "", "", 0, traceId);
            DeleteWishlistRequest deleteWishlistRequest = new DeleteWishlistRequest(context, productId);
            deleteWishlistRequest.setShowLoading(true);
            deleteWishlistRequest.setShowToast(false);
            // 5107 is the event code logged above, and the delete request's answer goes to
            // InnovationRequestCallback with this helper.
            deleteWishlistRequest.asyncRequest(new InnovationRequestCallback(this, deleteWishlistRequest), false);
        }
    }


    /**
     * 设置商品操作回调
     */
    public final void setProductCallback(ProductCallback callback) {
        // Replaces any earlier callback; a null argument is stored as given.
        this.productCallback = callback;
    }

    /**
     * 设置创新商品操作回调
     */
    public final void setInnovationCallback(InnovationCallback callback) {
        this.innovationCallback = callback;
    }
}
