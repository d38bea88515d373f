/*
 * Shows one product inside the shop carousel: its image, name and formatted price come from a
 * GuanInfo, and the whole view is clickable. initViews caches the child views once. bind fills
 * them and builds a product link from the id.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * function:分店商品点中的item view
 */

public class GuanShopProductView extends RelativeLayout {
    public static ChangeQuickRedirect redirectTarget;
    private ImageView imageView;
    private TextView nameView, priceView;

    public GuanShopProductView(Context context) {
        super(context);
        initViews();
    }

    public GuanShopProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GuanShopProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 25093, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.view_guan_shop_product, this);
        imageView = (ImageView) findViewById(R.id.img_iv);
        nameView = (TextView) findViewById(R.id.name_tv);
        priceView = (TextView) findViewById(R.id.price_tv);
    }

    public final void bind(final GuanInfo info) {
        // A null info returns at once, keeping the previous content and listener.
        if (PatchProxy.proxy(new Object[]{info}, this, redirectTarget, false, 25094, new Class[]{GuanInfo.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        ImageLoader.getInstance().load(getContext(), info.imgUrl, imageView);
        // Name and price are written as given, with none of the empty or "-1" checks the other
        // Guan views apply.
        nameView.setText(info.productName);
        priceView.setText(PriceFormatter.formatPrice(info.productPrice));
        String urlString = "product://pid=" + info.productId;
        // Set on this view itself, replacing any listener from an earlier bind.
        setOnClickListener(new ShopProductClickListener(this, urlString));
    }
}
