/*
 * Feeds a RecyclerView with product rows that show an image, a ¥-prefixed price and a name, with a
 * click listener that gets both this adapter and the product. The product list is copied in at
 * construction and never changed afterwards, so the item count stays fixed. onCreateViewHolder
 * must run before any bind, because it captures the Context that image loading and the click
 * listener read from the package-visible context field.
 */
package com.dangdang.buy2.video.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first onCreateViewHolder call; each holder creation overwrites it with the
     * parent's context.
     */
    Context context;
    private List<VideoItem.ProductInfo> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        // When the patch proxy reports isSupported, a patch handled the bind and the body is
        // skipped; the same check guards the other methods, each with its own id.
        if (!PatchProxy.proxy(new Object[]{viewHolder2, Integer.valueOf(i)}, this, changeQuickRedirect, false, 24399, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            VideoItem.ProductInfo videoProduct = this.items.get(i);
            // A null entry binds nothing, so a recycled row keeps whatever image, text and
            // listener it had before.
            if (videoProduct != null) {
                ImageLoader.getInstance().load(this.context, videoProduct.imageUrl, viewHolder2.image);
                // For a price of 39.9 the row reads ¥39.9; the symbol is prepended as is, with no
                // formatting.
                viewHolder2.price.setText("¥" + videoProduct.price);
                viewHolder2.name.setText(videoProduct.name);
                viewHolder2.itemView.setOnClickListener(new VideoDetailsClickListener(this, videoProduct));
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 24398, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        // Stored for image loading and for VideoDetailsClickListener, which reads it when a row is
        // tapped.
        this.context = viewGroup.getContext();
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_video_details_item_vh, viewGroup, false), (byte) 0);
    }

    /**
     * Copies the caller's entries into the adapter's own list, so later changes to the passed list
     * do not reach the adapter; the list must be non-null, since addAll throws on null.
     */
    public VideoDetailsAdapter(List<VideoItem.ProductInfo> list) {
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24400, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CustomRoundAngleImageView image;
        private TextView name;
        private TextView price;
        private EasyTextView addToCartView;

        ViewHolder(View view, byte b) {
            this(view);
        }

        private ViewHolder(View view) {
            super(view);
            this.image = (CustomRoundAngleImageView) view.findViewById(R.id.civ);
            this.name = (TextView) view.findViewById(R.id.tv_name);
            this.price = (TextView) view.findViewById(R.id.tv_price);
            this.addToCartView = (EasyTextView) view.findViewById(R.id.etv_add_cart);
        }
    }
}
