/*
 * Binds a product card in the comment list from a CommentProductModel: image, title, optional
 * author and price. onBind fills the views and installs two click handlers that capture the bound
 * product. One starts the add-cart screen for a result, and the other opens the product page
 * through UrlDispatcher. Both handlers report the click to Sensors analytics, including when the
 * redirect check takes over.
 */
package com.dangdang.buy2.comment.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.AddCartActivity;
import com.dangdang.buy2.comment.model.CommentProductModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品信息 item
 */
public class CommentProductVH extends DDCommonVH {
    /**
     * Checked by the PatchProxy calls in onBind and in both click handlers; a supported result
     * skips the method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private final RoundedImageView productImage;
    private final EasyTextView addCartView;
    private final TextView titleText;
    private final TextView authorText;
    private final EasyTextView priceText;

    public CommentProductVH(Context context, View itemView) {
        super(context, itemView);

        productImage = itemView.findViewById(R.id.riv_product);
        addCartView = itemView.findViewById(R.id.add_cart_iv);
        titleText = itemView.findViewById(R.id.tv_product_title);
        authorText = itemView.findViewById(R.id.tv_product_author);
        priceText = itemView.findViewById(R.id.product_price_tv);
    }

    @Override
    public void onBind(int position, Object data) {
        // The cast runs before the redirect check, so data must be a CommentProductModel or onBind
        // throws.
        CommentProductModel model = (CommentProductModel) data;
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 11399, new Class[]{Integer.TYPE, CommentProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseProductInfo productInfo = model.getProductInfo();
        // A null product leaves the views as they are and installs no listeners.
        if (productInfo == null) {
            return;
        }

        ImageLoader.getInstance().load(context, productInfo.image_url, productImage);
        // The title gets two lines when there is no author, and one line when the author row is
        // shown.
        if (TextUtils.isEmpty(productInfo.authorname)) {
            titleText.setMaxLines(2);
            authorText.setVisibility(View.GONE);
        } else {
            titleText.setMaxLines(1);
            authorText.setVisibility(View.VISIBLE);
            authorText.setText(productInfo.authorname);
        }

        titleText.setText(productInfo.name);

        // An empty or null price hides the price text.
        if (TextUtils.isEmpty(productInfo.price)) {
            priceText.setVisibility(View.GONE);
        } else {
            priceText.setVisibility(View.VISIBLE);
            priceText.setContent(productInfo.price);
        }

        // The lambdas capture this bind's productInfo and replace any handlers left from an
        // earlier item.
        addCartView.setOnClickListener(v -> onAddCartClick(productInfo, v));
        root.setOnClickListener(v -> onProductClick(productInfo, v));
    }

    @SensorsDataInstrumented
    private void onAddCartClick(BaseProductInfo product, View v) {
        if (PatchProxy.proxy(new Object[]{product, v}, this, patchRedirect, false, 11401, new Class[]{BaseProductInfo.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the product id is passed to AddCartActivity, under the key product_id.
        Bundle bundle = new Bundle();
        bundle.putString("product_id", product.id);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        // context is cast to Activity below to start this intent for a result with request code 1,
        // so the holder must be created with an Activity context.
        intent.setClass(context, AddCartActivity.class);

        ((Activity) context).startActivityForResult(intent, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onProductClick(BaseProductInfo product, View v) {
        if (PatchProxy.proxy(new Object[]{product, v}, this, patchRedirect, false, 11400, new Class[]{BaseProductInfo.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The product page URL comes from DeepLinkUrls.getProductUrl with the product id, and
        // UrlDispatcher resolves and executes it.
        UrlDispatcher.getInstance().resolveAction(context, DeepLinkUrls.getProductUrl(product.id)).execute();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
