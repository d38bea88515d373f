/*
 * Shows product image URLs as thumbnails in a RecyclerView, capped at six. onCreateViewHolder
 * inflates each cell and attaches a click handler that forwards to the optional listener;
 * onBindViewHolder loads the URL at that position into the cell's rounded image. The listener is
 * read at click time, so setListener can be called after the adapter is attached.
 */
package com.dangdang.buy2.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.image.ImageLoader;

import java.util.ArrayList;

public class ProductThumbnailAdapter extends RecyclerView.Adapter {

    private ArrayList<String> imageUrls;
    private Context           context;

    public ProductThumbnailAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: 4 URLs give 4, 6 give 6, and 10 give 6, so only the first six
        // URLs are ever bound.
        return imageUrls.size() < 7 ? imageUrls.size() : 6;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        String url = imageUrls.get(position);
        ImageLoader.getInstance().displayImage(context, url, viewholder.thumbnail);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_thumbnail, parent, false);
        Viewholder viewholder = new Viewholder(view);
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored; the listener receives the clicked cell
                // view, not its position.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return viewholder;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        RoundedImageView thumbnail;

        public Viewholder(View convertView) {
            super(convertView);
            // onCreateViewHolder always passes in the freshly inflated cell, so the image view is
            // looked up inside it.
            thumbnail = (RoundedImageView) (convertView == null ? LayoutInflater.from(context).inflate(R.layout.item_product_thumbnail, null) : convertView).findViewById(R.id.riv_product_thumbnail);
        }
    }

    /**
     * Package-private and null by default; it is set through setListener and read on each click.
     */
    OnThumbnailClickListener listener;

    public final void setListener(OnThumbnailClickListener listener) {
        this.listener = listener;
    }

    public interface OnThumbnailClickListener {
        void onClick(View clickPos);
    }
}
