/*
 * Fills product cells in a RecyclerView from ProductItem3 items that NormalAdapter supplies
 * through getItem. onCreateViewHolder inflates index_product_two_row_item into a ProductVH.
 * onBindViewHolder passes the item at the position to ProductVH.bind, which sets the image, title,
 * sale price and original price, and a click listener. Both adapter callbacks, and bind, first ask
 * PatchProxy whether a patch handles the call.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.ProductItem3;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ProductTwoRowAdapter extends NormalAdapter {
    public static ChangeQuickRedirect changeRedirect;
    private final Context context;

    /**
     * Gets its context from NormalVH through getContext and looks up its four views once in the
     * constructor.
     */
    static class ProductVH extends NormalVH<ProductItem3> {
        public static ChangeQuickRedirect changeRedirect;
        private ImageView imageView;
        private EasyTextView origPriceView;
        private EasyTextView priceView;
        private TextView titleView;

        public ProductVH(Context context, @NonNull View itemView) {
            super(context, itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.image_iv);
            this.titleView = (TextView) itemView.findViewById(R.id.title_tv);
            this.priceView = (EasyTextView) itemView.findViewById(R.id.price_tv);
            this.origPriceView = (EasyTextView) itemView.findViewById(R.id.orig_price_tv);
        }

        @Override
        public final void bind(ProductItem3 t) {
            if (!PatchProxy.proxy(new Object[]{t}, this, changeRedirect, false, 16021, new Class[]{ProductItem3.class}, Void.TYPE).isSupported) {
                ImageLoader.getInstance().load(getContext(), t.imgUrl, this.imageView);
                this.titleView.setText(t.productName);
                this.priceView.setContentText(t.salePrice);
                // GONE frees the space when there is no original price. The view is set back to
                // VISIBLE in the other case because recycled holders may have been hidden before.
                if (TextUtils.isEmpty(t.originalPrice)) {
                    this.origPriceView.setVisibility(View.GONE);
                } else {
                    this.origPriceView.setVisibility(View.VISIBLE);
                }
                // The text is set even when the view is hidden, which replaces a recycled view's
                // old text.
                this.origPriceView.setContentText(t.originalPrice);
                // Strike through the original price
                this.origPriceView.getPaint().setFlags(this.origPriceView.getPaintFlags() | 16);
                // A new listener per bind ties the click to the current item rather than to one
                // from an earlier bind.
                this.itemView.setOnClickListener(new TwoRowProductClickListener(this, t));
            }
        }
    }

    public ProductTwoRowAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeRedirect, false, 16019, new Class[]{ViewGroup.class, Integer.TYPE}, ProductVH.class);
        if (result.isSupported) {
            return (ProductVH) result.result;
        }
        // Each holder receives the adapter's context, which bind later uses for image loading.
        return new ProductVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.index_product_two_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductVH productVH = (ProductVH) holder;
        if (!PatchProxy.proxy(new Object[]{productVH, position}, this, changeRedirect, false, 16020, new Class[]{ProductVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // getItem is cast to ProductItem3, so any other item type at this position throws
            // ClassCastException.
            productVH.bind((ProductItem3) getItem(position));
        }
    }
}
