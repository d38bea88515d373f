/*
 * Binds one product cell of the coupon pool: image, name, price and a struck-through original
 * price. The constructor looks up the views, sets the strike-through flag once and attaches a
 * click listener that is given this holder. bind unwraps the PoolProductItem, tags the cell with
 * its index parity and hands the product to bindProduct, which stores it in the product field
 * before filling the views.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.PoolProductItem;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支持商品VH
 */
public class CouponPoolProductVH extends NormalVH<BaseModel> {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Last product passed to bindProduct; null when the item had none.
     */
    BaseProductInfo product;
    private ImageView imageView;
    private TextView titleTv;
    private TextView priceTv;
    private TextView origPriceTv;

    public CouponPoolProductVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        imageView = (ImageView) itemView.findViewById(R.id.img_iv);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        priceTv = (TextView) itemView.findViewById(R.id.price_tv);
        origPriceTv = (TextView) itemView.findViewById(R.id.orig_price_tv);
        // Strike-through is added to the existing paint flags once here, so later binds never need
        // to apply it again.
        origPriceTv.getPaint().setFlags(origPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        itemView.setOnClickListener(new CouponProductClickListener(this, context));
    }

    @Override
    public final void bind(BaseModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 12118, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Non-PoolProductItem data is ignored and leaves the previous product showing.
        if (!(data instanceof PoolProductItem)) {
            return;
        }

        PoolProductItem productItem = (PoolProductItem) data;
        int position = productItem.index;
        // Stores the index parity on the item view under view_holder_item_tag: 0 for even and 1
        // for odd, so index 7 gives 1.
        itemView.setTag(R.id.view_holder_item_tag, position % 2);
        bindProduct(productItem.product);
    }

    private void bindProduct(BaseProductInfo product) {
        if (PatchProxy.proxy(new Object[]{product}, this, patchRedirect, false, 12119, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is updated even when the product is null. The views are then cleared.
        this.product = product;
        // A null product blanks the image, title and price and hides the original price, so no
        // stale values stay in a reused cell.
        if (product == null) {
            imageView.setImageDrawable(null);
            titleTv.setText(null);
            priceTv.setText(null);
            ViewUtils.hide(origPriceTv);
            return;
        }
        ImageLoader.getInstance().load(getContext(), product.image_url, imageView);
        titleTv.setText(product.name);
        // Both prices are formatted through the money_symbol_s resource; the original price is
        // shown only when it is non-empty.
        priceTv.setText(getContext().getString(R.string.money_symbol_s, product.price));
        if (!StringUtils.isEmpty(product.original_price)) {
            origPriceTv.setText(getContext().getString(R.string.money_symbol_s, product.original_price));
            ViewUtils.show(origPriceTv);
        } else {
            ViewUtils.hide(origPriceTv);
        }
    }
}
