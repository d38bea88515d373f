/*
 * Binds ProductItem2 entries to cells that show an image and a title, each cell a quarter of the
 * card width. onCreateViewHolder inflates home_brand_group_child_item, and BrandViewHolder sets
 * that width once. onBindViewHolder loads the image, sets the title and attaches a
 * BrandSecBuyClickListener built from this adapter, the item and its position. setModule stores a
 * BaseFloor on the adapter, and the listener receives that same adapter.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ProductItem2;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 品牌秒杀adapter
 */

public class HomeBrandSecBuyAdapter extends BaseHomeAdapter {
    Context context;
    /**
     * Null until setModule is called. It is package-private, so code in this package can read it
     * from the adapter.
     */
    BaseFloor module;
    public static ChangeQuickRedirect patchRedirect;

    public final void setModule(BaseFloor module) {
        this.module = module;
    }

    public HomeBrandSecBuyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        // Same redirect rule as the other adapters: when a redirect is supported, the normal
        // binding below is skipped.
        if (PatchProxy.proxy(new Object[]{brandViewHolder, position}, this, patchRedirect, false, 13701, new Class[]{BrandViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BaseHomeItem item = (BaseHomeItem) getItem(position);
        if (item instanceof ProductItem2) {
            ProductItem2 productItem = (ProductItem2) item;
            ImageLoader.getInstance().load(context, productItem.imgUrl, brandViewHolder.imageView);
            // When StringUtils.isEmpty reports the title empty, an empty string is set instead, so
            // a recycled cell does not keep the previous product's title.
            brandViewHolder.textView.setText(StringUtils.isEmpty(productItem.title) ? "" : productItem.title);
            // The position is captured when the cell is bound, and a fresh listener replaces the
            // old one on each bind.
            brandViewHolder.itemView.setOnClickListener(new BrandSecBuyClickListener(this,productItem,position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13700, new Class[]{ViewGroup.class, Integer.TYPE}, BrandViewHolder.class);
        if (proxyResult.isSupported) {
            return (BrandViewHolder) proxyResult.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_brand_group_child_item, parent, false);
        return new BrandViewHolder(view);
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            textView = itemView.findViewById(R.id.text_view);

            // Inflating with the parent and attachToRoot false gives the view layout params built
            // from the parent, which is why this is not null.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Integer division truncates, so a card width of 703 px gives cells 175 px wide and
            // four fit in one card.
            params.width = CardStyle.getCardWidth(itemView.getContext()) / 4;
            itemView.setLayoutParams(params);
        }
    }
}
