/*
 * Shows one ProductItem2 in the just-9 list: the constructor finds the image, name and price
 * views, sizes the image and installs a click listener, and onBind fills the views and records the
 * bound item that the listener reads.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * VH for the "just ¥9" product item.
 */
public class Just9RMBVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView productImage;
    private TextView productName;
    private EasyTextView priceView;

    ProductItem2 currentItem;

    public Just9RMBVH(Context context, View itemView) {
        super(context, itemView);

        productImage = (ImageView) itemView.findViewById(R.id.iv_product);
        ViewGroup.LayoutParams lp = productImage.getLayoutParams();
        if (lp != null) {
            // The height is a third of the screen width minus 72dp; on a 1080px screen at density
            // 3 that is (1080 - 216) / 3 = 288px. Without layout params the inflated height is
            // kept.
            lp.height = (CommonUtils.getScreenWidth(context) - DimensionUtil.dipToPx(context, 72.0F)) / 3;
        }

        productName = (TextView) itemView.findViewById(R.id.tv_product_name);
        priceView = (EasyTextView) itemView.findViewById(R.id.tv_price);

        // One listener per holder is enough because it reads currentItem at click time instead of
        // capturing an item.
        itemView.setOnClickListener(new Just9RMBClickListener(this, context));
    }

    @Override
    public void onBind(int position, Object object) {
        ProductItem2 item = (ProductItem2) object;
        if (!PatchProxy.proxy(new Object[]{position, item}, this, changeQuickRedirect, false, 11376, new Class[]{int.class, ProductItem2.class}, void.class).isSupported) {
            // Stored before the views are filled so Just9RMBClickListener routes to this item; the
            // cast above requires the adapter to bind only ProductItem2 objects to this holder.
            currentItem = item;

            ImageLoader.getInstance().load(context, item.imageUrl, productImage);
            productName.setText(item.productName);
            priceView.setPriceText(item.salePrice);
        }
    }
}
