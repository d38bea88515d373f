/*
 * Shows brand product cells, each with a product image and a brand logo taken from one
 * ProductImage item. onCreateViewHolder inflates home_brand_product_child_item into a BrandVH.
 * onBindViewHolder passes the adapter's context, the item at the position and the BaseFloor from
 * setModule to bindItem. bindItem loads both images and gives each its own click listener. Both
 * listeners are built from the same holder, module, context and item.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ProductImage;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 品牌专场-多品
 */

public class HomeBrandsProductAdapter extends BaseHomeAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setModule is called. It is read on each bind, so a later call only affects cells
     * bound after it.
     */
    private BaseFloor module;
    private Context context;

    public HomeBrandsProductAdapter(Context context) {
        this.context = context;
    }

    public final void setModule(BaseFloor module) {
        this.module = module;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandVH vh = (BrandVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, position}, this, patchRedirect, false, 13718, new Class[]{BrandVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The module is passed with each bind because the static holder has no reference to the
        // adapter.
        vh.bindItem(context, (BaseHomeItem) getItem(position), module);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13717, new Class[]{ViewGroup.class, Integer.TYPE}, BrandVH.class);
        if (proxyResult.isSupported) {
            return (BrandVH) proxyResult.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_brand_product_child_item, parent, false);
        return new BrandVH(view);
    }

    static class BrandVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        private ImageView productImage;
        private ImageView logoImage;

        public BrandVH(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.product_image);
            logoImage = itemView.findViewById(R.id.logo_image);
        }

        public final void bindItem(Context context, BaseHomeItem item, BaseFloor module) {
            if (!PatchProxy.proxy(new Object[]{context, item, module}, this, patchRedirect, false, 13719, new Class[]{Context.class, BaseHomeItem.class, BaseFloor.class}, Void.TYPE).isSupported) {
                // Other item types are skipped, leaving both images and listeners as last bound.
                if (item instanceof ProductImage) {
                    // imgUrl goes to the logo view and productImg to the product view.
                    ImageLoader.getInstance().load(context, ((ProductImage)item).imgUrl, logoImage);
                    ImageLoader.getInstance().load(context, ((ProductImage)item).productImg, productImage);
                    // The product image gets BrandProductClickListener and the logo gets
                    // BrandProductDownClickListener. Both listeners are replaced on every bind, so
                    // a recycled cell always opens its current item.
                    productImage.setOnClickListener(new BrandProductClickListener(this,module, context, item));
                    logoImage.setOnClickListener(new BrandProductDownClickListener(this,module, context, item));
                }
            }
        }
    }
}
