/*
 * Shows a flat list of discounted products, each a CartProduct2 held by BaseCartAdapter, as rows
 * with an image, a price label and a count. There is a single static holder type whose constructor
 * looks up the three views once, and binding only writes into those cached views. The context is
 * taken from the first parent passed to onCreateViewHolder. Binding uses that stored context,
 * which works because RecyclerView creates a holder before it binds one.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartDiscountProductAdapter extends BaseCartAdapter {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 7254, new Class[]{ViewGroup.class, Integer.TYPE}, DiscountProductVH.class);
        if (result.isSupported) {
            return (DiscountProductVH) result.result;
        }
        // no constructor sets the context, so take it from the parent view
        if (context == null) {
            context = parent.getContext();
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.cart_discount_detail_product_item, parent, false);
        return new DiscountProductVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiscountProductVH vh = (DiscountProductVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, patchRedirect, false, 7255, new Class[]{DiscountProductVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is cast to CartProduct2, so the base adapter's list must hold only that type.
        CartProduct2 product = (CartProduct2) getItem(position);
        ImageLoader.getInstance().load(context, product.imageUrl, vh.productImage);
        // An empty price string is passed on as an empty label.
        vh.priceText.setLabel(CommonUtils.isEmptyString(product.price) ? "" : product.price);
        // The count is shown with an x prefix: for example, itemCount 2 shows as x2.
        vh.countText.setText("x" + product.itemCount);
    }

    /**
     * Caches the image, price and count views so that each bind avoids repeated findViewById
     * calls.
     */
    static class DiscountProductVH extends RecyclerView.ViewHolder {

        public ImageView productImage;
        public EasyTextView priceText;
        public TextView countText;

        public DiscountProductVH(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.img_iv);
            priceText = itemView.findViewById(R.id.price_tv);
            countText = itemView.findViewById(R.id.count_tv);
        }
    }
}
