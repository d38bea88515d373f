/*
 * Shows brand images in a RecyclerView, each bound from an ImageLink item. onCreateViewHolder
 * inflates home_brand_child_item into a BrandVH. onBindViewHolder hands the adapter's context and
 * the item at the position to BrandVH.bindItem, which loads the image URL and sets a
 * BrandClickListener on the image. Each method checks PatchProxy with patchRedirect first and
 * returns early when a redirect is supported.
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
import com.dangdang.buy2.home.floor.ImageLink;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 品牌专场-品牌
 */

public class HomeBrandsAdapter extends BaseHomeAdapter {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;

    public HomeBrandsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast precedes the redirect check, so a holder of another type fails here with
        // ClassCastException.
        BrandVH vh = (BrandVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, position}, this, patchRedirect, false, 13708, new Class[]{BrandVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The context comes from the adapter because BrandVH, a static nested class, keeps none of
        // its own.
        vh.bindItem(context, (BaseHomeItem) getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13707, new Class[]{ViewGroup.class, Integer.TYPE}, BrandVH.class);
        if (proxyResult.isSupported) {
            return (BrandVH) proxyResult.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_brand_child_item, parent, false);
        return new BrandVH(view);
    }

    static class BrandVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        private ImageView imageView;

        public BrandVH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
        }

        public final void bindItem(Context context, BaseHomeItem item) {
            if (!PatchProxy.proxy(new Object[]{context, item}, this, patchRedirect, false, 13709, new Class[]{Context.class, BaseHomeItem.class}, Void.TYPE).isSupported) {
                // Other item types are skipped, so the image and listener stay as they were last
                // bound.
                if (item instanceof ImageLink) {
                    ImageLoader.getInstance().load(context, ((ImageLink)item).imgUrl, imageView);

                    // The listener is rebuilt on each bind from the holder, context and current
                    // item, so a recycled view never keeps an old item's click.
                    imageView.setOnClickListener(new BrandClickListener(this, context, item));
                }
            }
        }
    }
}
