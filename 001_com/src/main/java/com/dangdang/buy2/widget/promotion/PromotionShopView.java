/*
 * Shows one shop's logo and name, and opens the shop's address link when the card is tapped.
 * bindPromotion reads promotion.value for the logo, name and address, and applies a background
 * colour when one parses. The floor identifier it stores travels with the click as
 * "floor=<value>". Detaching clears the logo image.
 */
package com.dangdang.buy2.widget.promotion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;
import com.dangdang.utils.PageNavigator;

/**
 * 店铺view
 */

public class PromotionShopView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "PromotionShopView";

    private RelativeLayout shopLayout;
    private RoundedImageView logoImg;
    private TextView nameText;
    /**
     * The link opened on click. It is set only when the promotion carries a shop value.
     */
    private String shopAddress;
    private String floorIdentification;

    public PromotionShopView(Context context) {
        super(context);
        initView();
    }

    public PromotionShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PromotionShopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.promotion_shop, this);
        shopLayout = (RelativeLayout) findViewById(R.id.promotion_shop_layout);
        logoImg = (RoundedImageView) findViewById(R.id.promotion_shop_logo_iv);
        nameText = (TextView) findViewById(R.id.promotion_shop_name_tv);
        shopLayout.setOnClickListener(this);
    }

    public final void bindPromotion(NewPromotion promotion) {
        if (promotion == null) {
            return;
        }
        floorIdentification = promotion.floorIdentification;

        // A null shop value leaves the logo, name and address from any earlier bind in place.
        PromotionValue shopValue = promotion.value;
        if (shopValue != null) {
            ImageLoader.getInstance().load(getContext(), shopValue.logoUrl, logoImg);
            nameText.setText(shopValue.shopName);
            shopAddress = shopValue.shopAddress;
        }

        String backgroundColor = promotion.backgroudColor;
        // An empty colour string leaves the current background unchanged.
        if (!TextUtils.isEmpty(backgroundColor)) {
            try {
                shopLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (IllegalArgumentException e) {
                // keep the previous color
            }
        }
    }

    /**
     * Clears the logo only if one is set: it detaches the drawable's callback, then removes the
     * image and the drawing cache.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (logoImg != null) {
            Drawable drawable = logoImg.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
                logoImg.setImageResource(0);
                logoImg.destroyDrawingCache();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // shopLayout is the only view registered with this listener; any other view is ignored.
        if (v == shopLayout) {
            String floor = "floor=" + floorIdentification;
            PageNavigator.openPageFull(getContext(), shopAddress, 1790, "", floor);
        }
    }
}
