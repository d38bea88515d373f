/*
 * Shows one image banner in the cart list. The constructor sizes the banner height from the screen
 * width once. bindData loads the URL carried in a CartTitleItem's title field into the banner and
 * attaches a click listener built from this holder and that node. Other node types leave the row
 * untouched.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartTitleItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartBannerVH extends BaseCartVH {
    /**
     * Shared load options: images decode as ARGB_8888, and the default icon is set as both the
     * fallback and the error drawable.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888)
            .setFallback(R.drawable.default_icon).setError(R.drawable.default_icon);
    private ImageView bannerView;

    public CartBannerVH(Context context, View itemView) {
        super(context, itemView);
        bannerView = (ImageView) itemView.findViewById(R.id.banner_iv);
        int screenWidth = CommonUtils.getScreenWidth(context);
        int padding=context.getResources().getDimensionPixelOffset(R.dimen.cart_banner_card_padding);
        // The padding applies on both sides, so padding<<1 doubles it; for example, a 1080 px
        // screen with 24 px padding gives 1032 px.
        int bannerWidth = screenWidth-(padding<<1);
        // banner keeps a 351:103 aspect ratio
        int bannerHeight=bannerWidth*103/351;
        // With a width of 1032 the height is 1032*103/351 = 302 after integer division.
        // Multiplying first keeps the ratio from truncating to zero, since 103/351 alone is 0 in
        // int math.
        ViewGroup.LayoutParams layoutParams=bannerView.getLayoutParams();
        layoutParams.height=bannerHeight;
        bannerView.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindData(CartNode cartItem) {
        if (PatchProxy.proxy(new Object[]{cartItem},this,patchRedirect,false,7714,new Class[]{CartNode.class},Void.TYPE).isSupported){
        }else{
            if (cartItem instanceof CartTitleItem) {
                // For banners the title field holds the image URL, not display text.
                String imageUrl = ((CartTitleItem) cartItem).title;
                ImageLoader.getInstance().loadWithOptionsAndListener(context, imageUrl, bannerView, imageOptions, null);
                itemView.setOnClickListener(new CartBannerClickListener(this,cartItem));
            }
        }
    }
    public static ChangeQuickRedirect patchRedirect;
}
