/*
 * Presenter for the cart screen. Most public methods build one request object from the shared
 * Context, set its loading and toast flags, and start it asynchronously with a callback that keeps
 * this presenter and the request. Those callbacks read the package-private view and context fields
 * back, and several of them end by calling loadCart, so an edit usually finishes with a full cart
 * reload. The selection methods scan a node list for CartProduct2 rows and join their cart item
 * ids into a comma-terminated string. They then either send it at once or show a dialog whose
 * confirm button sends it through applyCoupon. release nulls context, view and cartHelper, and
 * callbacks that test view stop early after that.
 */
package com.dangdang.buy2.cart.callback;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.contract.CartListView;
import com.dangdang.buy2.cart.contract.CartSummaryView;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.request.CartBalanceRequest;
import com.dangdang.buy2.cart.request.CartCheckItemRequest;
import com.dangdang.buy2.cart.request.CartCheckPointRequest;
import com.dangdang.buy2.cart.model.CartRecommendItem;
import com.dangdang.buy2.cart.request.CartRecommendRequest;
import com.dangdang.buy2.cart.request.CartRemoveGiftRequest;
import com.dangdang.buy2.cart.request.EmptyCartRequest;
import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddWishlistRequest;
import com.dangdang.request.ColorSizeRequest;
import com.dangdang.request.DataReportUploader;
import com.dangdang.request.MessageCheckRequest;
import com.dangdang.request.RemoveCartItemsRequest;
import com.dangdang.request.UpdateCartItemCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CartPresenter implements CartListView {
    /**
     * Robust patch hook used by the PatchProxy guards in this class and by LoadCartCallback's
     * error report; a guarded method returns early whenever its guard reports isSupported.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Package-private so the callbacks in this package can read context and view directly; release
     * sets both to null, and the callbacks test view before touching it.
     */
    Context context;
    CartSummaryView view;
    /**
     * Supplies the province for loadCart; release sets it to null, so loadCart must run before
     * release.
     */
    private LocationPrefs cartHelper;

    public CartPresenter(Context context, CartSummaryView cartView) {
        this.context = context;
        this.view = cartView;
        cartHelper = new LocationPrefs(context);
    }

    @Override
    public final void loadCart() {
        // When a Robust patch is installed for this method, PatchProxy runs it and isSupported is
        // true, so the original body is skipped; the same guard, each with its own number, opens
        // most methods below.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cart is requested for the province stored in LocationPrefs; with loading and toast
        // switched off, the only feedback comes from LoadCartCallback updating the view.
        NewCartRequest request = new NewCartRequest(this.context, this.cartHelper.getCurrentProvince());
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new LoadCartCallback(this, request));
    }

    @Override
    public final void loadEmptyCartRecommend() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        QuerySearchRequest request = new QuerySearchRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        // The fixed source tag is the only thing that sets this query apart from other
        // QuerySearchRequest uses.
        request.setSource("mb_empty_cart");
        request.asyncJsonRequest(new RecommendLoadCallback(this, request));
    }

    @Override
    public final void loadCartStatus(String guessString) {
        if (PatchProxy.proxy(new Object[]{guessString}, this, quickRedirect, false, 7620, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // guessString is passed to the request unchanged; CartGuessLoadCallback handles the
        // response.
        CartRecommendRequest request = new CartRecommendRequest(this.context, guessString);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new CartGuessLoadCallback(this, request));
    }

    @Override
    public final void loadCartPromotions() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EmptyCartRequest request = new EmptyCartRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new CartCouponListCallback(this, request));
    }

    @Override
    public final void loadGuessYouLike() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends a MessageCheckRequest and hands its result to CartSummaryCallback; no
        // recommendation request is built here.
        MessageCheckRequest request = new MessageCheckRequest(this.context);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new CartSummaryCallback(this, request));
    }

    @Override
    public final void trackCartExposure(List<CartNode> displayNodes) {
        if (PatchProxy.proxy(new Object[]{displayNodes}, this, quickRedirect, false, 7623, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list uploads nothing.
        if (!ListUtils.isEmpty(displayNodes)) {
            List<String> productIds = new ArrayList<>();
            int count = 0;
            int limit = 9;
            // reports at most the first ten product ids
            for (CartNode node : displayNodes) {
                // Trace: count starts at 0 and only CartProduct2 rows raise it, so products one to
                // ten are added, count reaches 10, and on the next product row 10 > 9 breaks the
                // loop.
                if (count > limit) {
                    break;
                }
                if (node instanceof CartProduct2) {
                    productIds.add(((CartProduct2) node).productId);
                    count++;
                }
            }
            // The collected ids are uploaded under the page tag "droid_CartPage", even if none of
            // the nodes was a product and the list is empty.
            new DataReportUploader(this.context, "droid_CartPage", productIds).upload();
        }
    }

    @Override
    public final void collectSelectedItems(List<CartNode> listNodes) {
        if (PatchProxy.proxy(new Object[]{listNodes}, this, quickRedirect, false, 7624, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(listNodes)) {
            StringBuilder ids = new StringBuilder();
            StringBuilder productIds = new StringBuilder();
            for (CartNode node : listNodes) {
                if (node instanceof CartProduct2) {
                    CartProduct2 p = (CartProduct2) node;
                    // Only rows ticked in edit mode count; each id gets a trailing comma, so cart
                    // items 11 and 12 with products 7 and 8 give "11,12," and "7,8,", and both
                    // strings stay aligned by position.
                    if (p.editChecked) {
                        ids.append(p.cartItemId);
                        ids.append(",");
                        productIds.append(p.productId);
                        productIds.append(",");
                    }
                }
            }
            // TextUtils.isEmpty takes the StringBuilder as a CharSequence; with no ticked product
            // nothing is logged or sent.
            if (!TextUtils.isEmpty(ids)) {
                trackEvent(6354, "");
                String arr = ids.toString();
                String arr2 = productIds.toString();
                // This guard covers only the AddWishlistRequest step, so event 6354 has already
                // been logged even when a patch takes over the sending.
                if (!PatchProxy.proxy(new Object[]{arr, arr2}, this, quickRedirect, false, 7637, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    AddWishlistRequest request = new AddWishlistRequest(this.context, arr, arr2);
                    // CollectCallback shows a toast and reloads the cart on success.
                    request.asyncJsonRequest(new CollectCallback(this, request));
                }
            }
        }
    }

    @Override
    public final void confirmDeleteSelected(List<CartNode> listNodes) {
        if (PatchProxy.proxy(new Object[]{listNodes}, this, quickRedirect, false, 7625, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(listNodes)) {
            StringBuilder ids = new StringBuilder();
            for (CartNode node : listNodes) {
                if (node instanceof CartProduct2) {
                    CartProduct2 p = (CartProduct2) node;
                    // Same scan as collectSelectedItems, but only cart item ids are kept, so the
                    // dialog later gets an empty second string.
                    if (p.editChecked) {
                        ids.append(p.cartItemId);
                        ids.append(",");
                    }
                }
            }
            if (!TextUtils.isEmpty(ids)) {
                trackEvent(6355, "");
                // Nothing is removed here; confirming the dialog makes ConfirmClickListener call
                // applyCoupon with these ids and "".
                showConfirmDialog(this.context.getString(R.string.cart_delete_notify_message), ids.toString(), "");
            }
        }
    }

    @Override
    public final void loadRelatedProducts(String productId, String positionInfo) {
        if (PatchProxy.proxy(new Object[]{productId, positionInfo}, this, quickRedirect, false, 7626, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends an AddCartRequest for productId; positionInfo is not part of the request and only
        // reaches CartErrorCallback.
        AddCartRequest request = new AddCartRequest(this.context, productId);
        request.setShowToast(false);
        request.asyncJsonRequest(new CartErrorCallback(this, request, positionInfo));
    }

    @Override
    public final void loadShippingInfo(String normalAndExtraWebids) {
        if (PatchProxy.proxy(new Object[]{normalAndExtraWebids}, this, quickRedirect, false, 7627, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loading is off but the toast flag keeps the request's default, unlike most requests
        // here.
        CartRemoveGiftRequest request = new CartRemoveGiftRequest(this.context, normalAndExtraWebids);
        request.setShowLoading(false);
        request.asyncJsonRequest(new CartReloadCallback(this, request));
    }

    @Override
    public final void confirmClearUnavailable(List<CartNode> listNodes) {
        if (PatchProxy.proxy(new Object[]{listNodes}, this, quickRedirect, false, 7628, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(listNodes)) {
            StringBuilder ids = new StringBuilder();
            for (CartNode node : listNodes) {
                if (node instanceof CartProduct2) {
                    CartProduct2 p = (CartProduct2) node;
                    // Picks unavailable rows regardless of their edit-mode tick, and logs event
                    // 8807 instead of 6355 before the same confirmation flow.
                    if (p.unavailable) {
                        ids.append(p.cartItemId);
                        ids.append(",");
                    }
                }
            }
            if (!TextUtils.isEmpty(ids)) {
                trackEvent(8807, "");
                showConfirmDialog(this.context.getString(R.string.sure_to_clear_unavailable_products), ids.toString(), "");
            }
        }
    }

    @Override
    public final void reloadCart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CartBalanceRequest request = new CartBalanceRequest(this.context);
        // The loading indicator is on here, so the user sees progress while CartCheckoutCallback
        // waits.
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncJsonRequest(new CartCheckoutCallback(this, request));
    }

    @Override
    public final void setItemSelected(String id, String branchId, final boolean selected) {
        // The boolean travels to the patch as byte 1 or 0 in the argument array; the request
        // itself gets the original boolean.
        if (PatchProxy.proxy(new Object[]{id, branchId, selected ? (byte) 1 : (byte) 0}, this,
                quickRedirect, false, 7630, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CartCheckItemRequest request = new CartCheckItemRequest(this.context, id, branchId, selected);
        request.setShowLoading(false);
        request.asyncJsonRequest(new CartRefreshCallback(this, request));
    }

    @Override
    public final void addToFavorites(String cartId, String webElementId) {
        if (PatchProxy.proxy(new Object[]{cartId, webElementId}, this,
                quickRedirect, false, 7631, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends an UpdateCartItemCountRequest built from both ids; SubmitCallback reloads or
        // refreshes the view afterwards.
        UpdateCartItemCountRequest request = new UpdateCartItemCountRequest(this.context, cartId, webElementId);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncJsonRequest(new SubmitCallback(this, request));
    }

    @Override
    public final void loadItemDetail(CartProduct2 product) {
        if (PatchProxy.proxy(new Object[]{product}, this, quickRedirect, false, 7632, new Class[]{CartProduct2.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null product sends nothing, since ItemDetailCallback later hands this same product to
        // setColorSize.
        if (product == null) {
            return;
        }
        ColorSizeRequest request = new ColorSizeRequest(this.context, product.productId);
        request.asyncJsonRequest(new ItemDetailCallback(this, request, product));
    }

    @Override
    public final void applyCoupon(String cartId, String skuIds) {
        if (PatchProxy.proxy(new Object[]{cartId, skuIds}, this, quickRedirect, false, 7633, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reached from ConfirmClickListener for both the delete and the clear-unavailable dialogs,
        // with cartId holding the comma-joined ids and skuIds empty; CouponCallback reloads the
        // cart or shows a toast.
        RemoveCartItemsRequest request = new RemoveCartItemsRequest(this.context, cartId, skuIds);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new CouponCallback(this, request));
    }

    @Override
    public final void setAllSelected(String productId, final boolean selected) {
        if (PatchProxy.proxy(new Object[]{productId, selected ? (byte) 1 : (byte) 0}, this,
                quickRedirect, false, 7634, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Loading is on while SelectAllCallback waits; on failure that callback shows the server's
        // error message.
        CartCheckPointRequest request = new CartCheckPointRequest(this.context, productId, selected);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncJsonRequest(new SelectAllCallback(this, request));
    }

    @Override
    public final void release() {
        // Has no patch guard; requests still in flight complete later, and CollectCallback,
        // CouponCallback, ItemDetailCallback, LoadCartCallback, SelectAllCallback and
        // SubmitCallback then return at their view check.
        this.context = null;
        this.view = null;
        this.cartHelper = null;
    }

    private void showConfirmDialog(String title, String itemIds, String itemNames) {
        if (PatchProxy.proxy(new Object[]{title, itemIds, itemNames}, this,
                quickRedirect, false, 7638, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Repeats the callers' check so an empty id string never opens a dialog.
        if (!TextUtils.isEmpty(itemIds)) {
            CommonDialog.CommonDialogBuilder commonDialogBuilder = new CommonDialog.CommonDialogBuilder(this.context);
            commonDialogBuilder.setTitleSize(15.0f);
            commonDialogBuilder.setTitleBold();
            commonDialogBuilder.setTitleColor(Color.parseColor("#222222"));
            commonDialogBuilder.setTitle(title);
            commonDialogBuilder.setPositiveTextColor(Color.parseColor("#ff463c"));
            // Confirm goes to ConfirmClickListener with the ids and names; cancel goes to
            // DismissDialogListener.
            commonDialogBuilder.setPositiveButton(R.string.sure, new ConfirmClickListener(this, itemIds, itemNames));
            commonDialogBuilder.setNegativeTextColor(Color.parseColor("#424242"));
            commonDialogBuilder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));
            commonDialogBuilder.show2();
        }
    }

    /**
     * Turns the empty-cart recommendations into type 3 rows for the list.
     */
    final List<CartNode> toRecommendNode(List<RecommendItem> items) {
        // Always returns a new list, empty for null or empty input, never null.
        List<CartNode> nodes = new ArrayList<>();
        if (ListUtils.isEmpty(items)) {
            return nodes;
        }
        for (RecommendItem item : items) {
            CartRecommendItem node = new CartRecommendItem();
            node.productId = item.itemId;
            node.title = item.itemTitle;
            node.price = item.priceEffect;
            node.imageUrl = item.itemImg;
            node.labelUrl = item.atmosphereImage;
            node.tags = item.itemTags;
            // The same itemTrace value fills both trackParam and trackParams.
            node.trackParam = item.itemTrace;
            node.trackParams = item.itemTrace;
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Logs the page trace of the empty-cart recommendations.
     */
    final void applyPageTrace(String pageTrace) {
        // Uses event 6548, the same id as requestTrack; only the key string tells them apart.
        trackEvent(6548, pageTrace);
    }

    /**
     * Logs the request of the guess-you-like recommendations.
     */
    final void requestTrack(String params) {
        trackEvent(6548, params);
    }

    /**
     * Reports a failed request, the same way LoadCartCallback reports a failed cart load.
     */
    final void requestErrorPv(String tag, int errorCode, String errorMsg) {
        // Example: tag "X", code 500 and message "timeout" give the text
        // "errorCode:500,errorMsg:timeout".
        DebugLog.reportError(this.context, tag, "errorCode:" + errorCode + ",errorMsg:" + errorMsg);
    }

    private void trackEvent(int pEvent, String pKeys) {
        if (PatchProxy.proxy(new Object[]{pEvent, pKeys}, this, quickRedirect, false, 7639, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every event from this presenter goes through here with the fixed id 1023, empty strings
        // and 0; only the event id and the key string change.
        DebugLog.logEventDetailed(this.context, 1023, pEvent, "", "", 0, pKeys);
    }
}
