/*
 * Starts per-product requests for a logged-in user and reports their outcome to listeners.
 * navigateToProduct logs an event and sends an AddWishlistRequest2; when the user is logged out,
 * it opens the login page instead. navigateToInnovation does the same with a DeleteWishlistRequest
 * but does nothing for a logged-out user. ProductRequestCallback and InnovationRequestCallback
 * read the two callback fields when each request ends and pass back the productId, error code and
 * message.
 */
package com.dangdang.utils;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddWishlistRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductNavigator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so that InnovationRequestCallback can read it when a delete request ends; it
     * may stay null, in which case the result is dropped.
     */
    InnovationCallback innovationCallback;
    /**
     * ProductRequestCallback reads this field in the same way for add requests.
     */
    com.dangdang.utils.ProductNavigator.ProductCallback productCallback;

    public final void navigateToProduct(Context context, int pageId, String productId, String logExtra) {
        // Both the outer and the inner PatchProxy check can take over, and a supported outer
        // result also skips the login test.
        if(!PatchProxy.proxy(new Object[]{context, Integer.valueOf(pageId), Integer.valueOf(5106), productId, logExtra}, this, changeQuickRedirect, false, 38850, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            if(DataHelper.isUserLoggedIn(context)) {
                if(!PatchProxy.proxy(new Object[]{context, Integer.valueOf(pageId), Integer.valueOf(5106), productId, logExtra}, this, changeQuickRedirect, false, 38852, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                    String productUrl = "product://pid=".concat(String.valueOf(productId));
                    AppLogger.logEvent(context, pageId, 5106, productUrl, "", 0, logExtra);
                    AddWishlistRequest2 request = new AddWishlistRequest2(context, productId);
                    // A loading indicator is shown, while toasts are turned off, which leaves the
                    // error code and message for productCallback.
                    request.setShowLoading(true);
                    request.setShowToast(false);
                    ApiRequest2.RequestCallback callback = new ProductRequestCallback(this, request);
                    request.asyncRequest(callback, false);
                }
            } else {
                // Not logged in: open the login page and carry the product along
                Bundle extras = new Bundle();
                extras.putString("product_id", productId);
                extras.putString("ACTION", "innovation_store");
                UrlDispatcher.getInstance().resolveAction(context, "login://").withExtras(extras).dispatch();
            }

        }
    }

    public final void navigateToInnovation(Context context, int pageId, String productId, String logExtra) {
        if(!PatchProxy.proxy(new Object[]{context, Integer.valueOf(pageId), Integer.valueOf(5107), productId, logExtra}, this, changeQuickRedirect, false, 38851, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            // Unlike navigateToProduct, this method gives a logged-out user no login redirect; the
            // call simply returns.
            if(DataHelper.isUserLoggedIn(context)) {
                if(!PatchProxy.proxy(new Object[]{context, Integer.valueOf(pageId), Integer.valueOf(5107), productId, logExtra}, this, changeQuickRedirect, false, 38853, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                    String productUrl = "product://pid=".concat(String.valueOf(productId));
                    AppLogger.logEvent(context, pageId, 5107, productUrl, "", 0, logExtra);
                    DeleteWishlistRequest request = new DeleteWishlistRequest(context, productId);
                    request.setShowLoading(true);
                    request.setShowToast(false);
                    // The callback keeps the request so it can read productId and the error fields
                    // once the request completes.
                    ApiRequest2.RequestCallback callback = new InnovationRequestCallback(this, request);
                    request.asyncRequest(callback, false);
                }
            }

        }
    }

    /**
     * Replaces any earlier callback; passing null stops results from being delivered.
     */
    public final void setProductCallback(com.dangdang.utils.ProductNavigator.ProductCallback callback) {
        this.productCallback = callback;
    }

    public final void setInnovationCallback(com.dangdang.utils.ProductNavigator.InnovationCallback callback) {
        this.innovationCallback = callback;
    }

    public interface InnovationCallback {
        void onResult(String productId, int errorCode, String errorMsg);
    }

    public interface ProductCallback {
        void onResult(String productId, int errorCode, String errorMsg);
    }
}
