/*
 * A cart button with a count badge. The constructor inflates the layout, wires the button's click
 * handler and shows the stored cart count right away. Catalog products, and products given only by
 * id, first fetch color/size data asynchronously through a callback. Other products go straight to
 * an add-to-cart request with sku "1". The package-visible fields context, listener and countView,
 * and the static updateCartCount, which takes the view as an argument, let code outside the
 * instance reach this view's state.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SmallCartView extends RelativeLayout {
    /**
     * Robust patch redirect. When a patch is installed for a method, PatchProxy.proxy runs the
     * patch and reports it as supported, and the guarded body below is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    Context context;
    CartChangeListener listener;
    TextView countView;
    private ImageButton cartButton;

    // Shows the cart count on the badge (capped at "99+"), or hides the badge when the count is zero
    static void updateCartCount(SmallCartView view, int count) {
        // Example: 150 shows "99+", 7 shows "7", and 0 or a negative count hides the badge with
        // INVISIBLE, which keeps its layout space.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, view, changeRedirect, false, 25967, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (count > 0) {
                view.countView.setText(count > 99 ? "99+" : String.valueOf(count));
                view.countView.setVisibility(View.VISIBLE);
                return;
            }
            view.countView.setVisibility(View.INVISIBLE);
        }
    }

    public final void setCartChangeListener(CartChangeListener cartChangeListener) {
        this.listener = cartChangeListener;
    }

    public SmallCartView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SmallCartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SmallCartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below find them.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_small_cart, this);
        this.countView = (TextView) inflate.findViewById(R.id.cart_count_tv);
        this.cartButton = (ImageButton) inflate.findViewById(R.id.cart_img_btn);
        // The click listener gets this view so it can reach the package-visible fields.
        this.cartButton.setOnClickListener(new SmallCartCheckoutClickListener(this));
        // The badge starts from the count already stored by DataHelper, before any add happens.
        refreshCartCount();
    }

    public final void addProduct(BaseProductInfo productInfo) {
        // A patched call or a null product ends here without any request.
        if (PatchProxy.proxy(new Object[]{productInfo}, this, changeRedirect, false, 25964, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported || productInfo == null) {
            return;
        }
        // Only the exact value "1" counts as a catalog product. Its color/size options are fetched
        // first, and the callback receives both the request and the product so it has them when
        // the response arrives.
        if (!TextUtils.isEmpty(productInfo.is_catalog_product) && productInfo.is_catalog_product.equals("1")) {
            ColorSizeRequest colorSizeResponse = new ColorSizeRequest(this.context, productInfo.id);
            // Toasts from this background fetch are turned off.
            colorSizeResponse.setShowToast(false);
            colorSizeResponse.asyncRequest(new SmallCartDetailCallback(this, colorSizeResponse, productInfo));
            return;
        }
        // Non-catalog products are added directly with sku id "1".
        addProductWithSku(productInfo.id, "1");
    }

    public final void addProductById(String productId) {
        if (PatchProxy.proxy(new Object[]{productId}, this, changeRedirect, false, 25965, new Class[]{String.class}, Void.TYPE).isSupported || productId == null) {
            return;
        }
        // Same color/size fetch as the catalog branch of addProduct, but keyed only by the product
        // id.
        ColorSizeRequest colorSizeResponse = new ColorSizeRequest(this.context, productId);
        colorSizeResponse.setShowToast(false);
        colorSizeResponse.asyncRequest(new SmallCartProductCallback(this, colorSizeResponse, productId));
    }

    public final void addProductWithSku(String productId, String skuId) {
        if (PatchProxy.proxy(new Object[]{productId, skuId}, this, changeRedirect, false, 25966, new Class[]{String.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The cart key joins product and sku with a dot: product "123" with sku "1" gives "123.1".
        AddCartRequest addToCartRequest = new AddCartRequest(this.context, productId + "." + skuId);
        // Unlike the color/size fetches, this request shows a loading indicator.
        addToCartRequest.setShowLoading(true);
        addToCartRequest.asyncRequest(new AddToCartCallback(this, addToCartRequest));
    }

    public interface CartChangeListener {
        void onCartChanged(ColorSizeEntity entity, BaseProductInfo productInfo);
    }

    private void refreshCartCount() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The stored count is a string and is parsed here, then capped the same way as
        // updateCartCount: 100 shows "99+".
        int intValue = Integer.parseInt(DataHelper.getCartCount(this.context));
        if (intValue <= 0) {
            this.countView.setVisibility(View.INVISIBLE);
            return;
        }
        this.countView.setText(intValue > 99 ? "99+" : String.valueOf(intValue));
        this.countView.setVisibility(View.VISIBLE);
    }
}
