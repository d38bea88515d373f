/*
 * Fills one product card in the grid with its image, countdown text, title, price and a ¥-prefixed
 * original price, and remembers the bound item on the holder. At construction, the image height is
 * fixed from the screen width, and a GameDrawClickListener is given this holder and its context.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GameDrawVH extends DDCommonVH {
    public static ChangeQuickRedirect changeRedirect;
    private ImageView productImage;
    private EasyTextView lastTimeText;
    private TextView productNameText;
    private EasyTextView priceText;
    private TextView originalPriceText;
    /**
     * Holds the last YifenItem passed to onBind, so it is null until the first bind. It is
     * package-visible.
     */
    YifenItem boundItem;

    public GameDrawVH(Context context, View itemView) {
        super(context, itemView);
        productImage = (ImageView) itemView.findViewById(R.id.iv_product);
        lastTimeText = (EasyTextView) itemView.findViewById(R.id.tv_last_time);
        productNameText = (TextView) itemView.findViewById(R.id.tv_product_name);
        priceText = (EasyTextView) itemView.findViewById(R.id.tv_price);
        originalPriceText = (TextView) itemView.findViewById(R.id.tv_original_price);
        if (productImage.getLayoutParams() != null) {
            // Half of the screen width minus 33dp, using integer division. For example, a 1080px
            // screen at density 3 gives 33dp = 99px, and (1080 - 99) / 2 = 490px. This is only
            // applied when the image already has layout params.
            productImage.getLayoutParams().height = (CommonUtils.getScreenWidth(context) - DimensionUtil.dipToPx(context, 33.0f)) / 2;
        }
        itemView.setOnClickListener(new GameDrawClickListener(this, context));
    }

    @Override
    public void onBind(int position, Object data) {
        // Data must be a YifenItem, because the cast runs before the patch check.
        YifenItem product = (YifenItem) data;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), product}, this, changeRedirect, false, 11354, new Class[]{Integer.TYPE, YifenItem.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(context, product.imgUrl, productImage);
            lastTimeText.setText(product.countdownText);
            productNameText.setText(product.productTitle);
            // The price goes through EasyTextView's setPriceText, while the original price is
            // plain text prefixed with a ¥ sign.
            priceText.setPriceText(product.price);
            originalPriceText.setText("\u00a5" + product.originalPrice);
            boundItem = product;
        }
    }
}
