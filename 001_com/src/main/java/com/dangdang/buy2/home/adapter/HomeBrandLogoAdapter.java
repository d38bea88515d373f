/*
 * Fills a RecyclerView with brand logo images, each bound from one ImageLink item.
 * onCreateViewHolder inflates a logo cell into a BrandLogoVH, and onBindViewHolder hands each
 * ImageLink to that holder, which loads the image and sets the click listener. Every method first
 * passes its arguments to PatchProxy with the static patchRedirect and a method number. When the
 * result reports isSupported, the method returns that result and skips its own body.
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
import com.dangdang.image.OptionRequestBuilder;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 品牌专场-logo适配器
 */

public class HomeBrandLogoAdapter extends BaseHomeAdapter {

    /**
     * Static, so one redirect entry serves every instance of this adapter.
     */
    public static ChangeQuickRedirect patchRedirect;
    private final Context context;

    public HomeBrandLogoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast runs before the redirect check, so a holder of another type throws
        // ClassCastException here.
        BrandLogoVH vh = (BrandLogoVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, position}, this, patchRedirect, false, 13697, new Class[]{BrandLogoVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BaseHomeItem item = (BaseHomeItem) getItem(position);
        // Items of any other type are skipped, so the recycled holder keeps the image and listener
        // it was last bound with.
        if (item instanceof ImageLink) {
            vh.bindItem((ImageLink) item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13696, new Class[]{ViewGroup.class, Integer.TYPE}, BrandLogoVH.class);
        if (proxyResult.isSupported) {
            return (BrandLogoVH) proxyResult.result;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.home_brand_logo_content_item, parent, false);
        return new BrandLogoVH(context, v);
    }

    static class BrandLogoVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        private final ImageView imageView;
        final Context context;


        /**
         * Built once per holder and reused for every load, with home_title_default_ic set through
         * setAllResources.
         */
        private final RequestBuilder imageOptions = new OptionRequestBuilder().setAllResources(R.drawable.home_title_default_ic);

        public BrandLogoVH(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            this.imageView = itemView.findViewById(R.id.image_iv);
        }

        public final void bindItem(ImageLink item) {
            if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13698, new Class[]{ImageLink.class}, Void.TYPE).isSupported) {
                // The listener argument is null, so the load result is not observed here. A new
                // click listener replaces the old one on every bind, so a reused cell opens its
                // current item.
                ImageLoader.getInstance().loadWithOptionsAndListener(context, item.imgUrl, imageView, imageOptions, null);
                imageView.setOnClickListener(new BrandLogoClickListener(this, item));
            }
        }
    }


}
