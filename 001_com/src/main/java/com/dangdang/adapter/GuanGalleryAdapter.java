/*
 * Shows a list of GuanInfo items as single-image rows. onCreateViewHolder always inflates
 * item_guan_gallery_view into a GalleryViewHolder, and onBindViewHolder hands that holder the item
 * at its position, which loads the item's imgUrl. Each holder keeps the last bound GuanInfo in
 * info, and its image's click listener is built once with the holder and this adapter.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GuanGalleryAdapter extends RecyclerArrayAdapter<GuanInfo, RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed to each holder's bind for image loading.
     */
    private Context context;

    public GuanGalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored unless the proxy handles the call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 512, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_gallery_view, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // When the proxy handles the call, the holder is not rebound and keeps its previous image.
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 513, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((GalleryViewHolder) holder).bind(context, getItem(position));
    }

    /**
     * A non-static inner class, so it can hand the enclosing adapter to its click listener.
     */
    class GalleryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        private ImageView imageView;
        /**
         * Set by bind; it stays null until a non-null model is bound and keeps the old model when
         * bind gets null.
         */
        GuanInfo info;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.guan_gallery_iv);
            // Attached once per holder; since holders are reused, the listener is given the
            // holder, whose info changes with each bind, rather than a fixed item.
            imageView.setOnClickListener(new GuanGalleryClickListener(this, GuanGalleryAdapter.this));
        }

        public final void bind(Context context, GuanInfo model) {
            if (PatchProxy.proxy(new Object[]{context, model}, this, patchRedirect, false, 514, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null model returns early, leaving the previous image and info on a reused holder.
            if (model == null) {
                return;
            }
            this.info = model;
            ImageLoader.getInstance().load(context, model.imgUrl, imageView);
        }
    }
}
