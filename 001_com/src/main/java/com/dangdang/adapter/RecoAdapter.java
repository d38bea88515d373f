/*
 * Shows recommended products. Each row loads an image from the item's URL, shows a price prefixed
 * with the currency-symbol string, and puts a RecoClickListener on the image. No constructor
 * assigns recoList or context, so the owner must set both fields before the adapter is attached:
 * getItemCount dereferences recoList, and binding uses context for images and strings.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class RecoAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect quickRedirect; 
    /**
     * Read directly on every count and bind, so after changing it the owner must notify the
     * adapter.
     */
    public ArrayList<BaseProductInfo.Reco> recoList;
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(PatchProxy.proxy(new Object[]{holder, position}, this, quickRedirect, false, 1024, new Class[]{ViewHolder.class, int.class}, void.class).isSupported){
            return;
        }
        ViewHolder vh = (ViewHolder)holder;
        BaseProductInfo.Reco reco = this.recoList.get(position);
        ImageLoader.getInstance().load(this.context, reco.image_url, vh.imageView);
        vh.imageView.setOnClickListener(new RecoClickListener(this,reco));
        // The price is the symbol resource with reco.price appended unformatted; a price of "12.5"
        // gives the symbol followed by 12.5.
        vh.priceView.setText(this.context.getString(R.string.money_symbol) + reco.price);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, quickRedirect, false, 1023, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;

        }
        // Inflates with the parent's context, not the context field, so creating holders does not
        // depend on that field.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reco_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1025, new Class[0], int.class);
        if(result.isSupported){
            return (Integer) result.result;

        }
        return this.recoList.size();
    }

    /**
     * Inner, non-static holder that caches the price text and image views, found once per inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView priceView;
        public ImageView imageView;

        public ViewHolder(View ItemView) {
            super(ItemView);
            this.priceView = (TextView) ItemView.findViewById(R.id.cart_fancy_txt);
            this.imageView = (ImageView) ItemView.findViewById(R.id.cart_fancy_img);
        }
    }

}
