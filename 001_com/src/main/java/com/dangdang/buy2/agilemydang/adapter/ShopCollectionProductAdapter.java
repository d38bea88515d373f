/*
 * RecyclerView adapter that shows products, each row with image, title and price, and opens a
 * product's deep link when its row is tapped. setProducts keeps the given list reference and
 * redraws all rows; until it is called getItemCount reports zero. onCreateViewHolder builds
 * ProductVH rows from one layout, and onBindViewHolder fills them and attaches a
 * ProductClickListener, which reads the package-private context field.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ShopCollectionProductAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so ProductClickListener can start its deep link with it.
     */
    Context context;

    /**
     * Null until setProducts; held by reference, so later edits to the list show only after a
     * notify call.
     */
    private List<BaseProductInfo> products;

    public static ChangeQuickRedirect quickRedirect;

    public ShopCollectionProductAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 7317, new Class[]{ViewGroup.class, Integer.TYPE}, ProductVH.class);
        if (result.isSupported) {
            return (ProductVH) result.result;
        }
        // attachToRoot is false so RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.agile_shop_collection_product_item, parent, false);
        return new ProductVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 7318, new Class[]{ProductVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder builds only ProductVH rows.
        ProductVH vh = (ProductVH) holder;
        BaseProductInfo info = products.get(position);

        ImageLoader.getInstance().load(this.context, info.image_url, vh.imageView);
        // When StringUtils.isEmpty reports the name or price empty, an empty string is shown
        // instead.
        vh.titleView.setText(StringUtils.isEmpty(info.name) ? "" : info.name);
        vh.priceView.setDisplayText(StringUtils.isEmpty(info.price) ? "" : info.price);

        vh.itemView.setOnClickListener(new ProductClickListener(this, info));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7319, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.products != null) {
            return this.products.size();
        }
        return 0;
    }

    public final void setProducts(List<BaseProductInfo> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, quickRedirect, false, 7320, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.products = products;
        this.notifyDataSetChanged();
    }

    /**
     * Looks its three views up once per created row so binding does not repeat findViewById.
     */
    static class ProductVH extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private EasyTextView priceView;

        public ProductVH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            priceView = itemView.findViewById(R.id.price_tv);
        }
    }
}
