/*
 * Shows a flat list of products in a RecyclerView, two products per row, each with its name, sale
 * price, first big image and a click listener. The row count and the slot indices both come from
 * the same pairing: row i holds list entries 2i and 2i+1, and a missing or null second entry
 * leaves the right slot invisible. Every method first calls PatchProxy.proxy with
 * changeQuickRedirect and a method number, and when that call reports isSupported the method
 * returns at once, using the proxy's result where one is needed. addProducts and clearProducts
 * change the shared list and then refresh the whole view.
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
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RegionalStoresAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Flat list that is never null after construction; its order decides pairing, so entries 0 and
     * 1 share row 0, entries 2 and 3 share row 1, and so on.
     */
    private List<com.dangdang.model.Product> products;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int i) {
        ProductViewHolder holder = (ProductViewHolder) viewholder;
        // When the proxy handles binding, the holder is left exactly as it was.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 1006, new Class[]{ProductViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // each row shows two products side by side
        int size = products.size();

        // With 5 products, row 2 reads index 4, while index 5 fails the second check and the right
        // slot is hidden.
        if (size > i * 2) {
            Product product = products.get(i * 2);
            holder.firstTitle.setText(product.name);
            holder.firstPrice.setText(product.sale_price);
            // Only the first big image is shown, and only when the list has one. Otherwise the
            // image view is cleared.
            if(product.bigImages != null && product.bigImages.size()>0) {
                String imageUrl = product.bigImages.get(0);
                ImageLoader.getInstance().load(context, imageUrl, holder.firstImage);
            } else {
                holder.firstImage.setImageDrawable(null);
            }
            holder.firstItem.setOnClickListener(new RegionalStoreClickListener(this, product));
        }
        // The right slot is filled only when index 2i+1 exists and holds a non-null product.
        if (size > i * 2 + 1) {
            final Product product = products.get(i * 2 + 1);
            if (product != null) {
                holder.secondItem.setVisibility(View.VISIBLE);
                holder.secondTitle.setText(product.name);
                holder.secondPrice.setText(product.sale_price);
                if(product.bigImages != null && product.bigImages.size()>0) {
                    String imageUrl = product.bigImages.get(0);
                    ImageLoader.getInstance().load(context, imageUrl, holder.secondImage);
                } else {
                    // Clearing the image, like the left slot does, keeps a reused holder from
                    // showing the picture of the product it was bound to before.
                    holder.secondImage.setImageDrawable(null);
                }
                holder.secondItem
                        .setOnClickListener(new RegionalStoreTapListener( this, product));
            } else {
                // Hiding the slot and dropping its listener stops a reused holder from showing or
                // opening the product it held earlier.
                holder.secondItem.setVisibility(View.INVISIBLE);
                holder.secondItem.setOnClickListener(null);
            }
        } else {
            holder.secondItem.setVisibility(View.INVISIBLE);
            holder.secondItem.setOnClickListener(null);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        // A handled call returns the proxy's result, cast to the holder type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewtype)}, this, changeQuickRedirect, false, 1005, new Class[]{ViewGroup.class, Integer.TYPE}, ProductViewHolder.class);
        if (result.isSupported) {
            return (ProductViewHolder) result.result;
        }
        // Passing false leaves attaching the view to RecyclerView, while parent still supplies the
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item2, parent, false);
        ProductViewHolder holder = new ProductViewHolder(view);

        return holder;
    }

    public RegionalStoresAdapter(Context context) {
        products = new ArrayList<Product>();
        this.context = context;

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1007, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (this.products != null) {
            // Rounds up so a lone last product still gets a row: 5 products give (5+1)/2 = 3 rows,
            // and an empty list gives 0.
            return (this.products.size() + 1) / 2;
        }
        return 0;
    }

    public final void addProducts(List<Product> list) {
        // A null list is ignored; otherwise the new products are appended after the existing ones,
        // which can fill the right slot of the last row, so the whole list is refreshed.
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1008, new Class[]{List.class}, Void.TYPE).isSupported && list != null) {
            products.addAll(list);
            notifyDataSetChanged();
        }
    }

    public final void clearProducts() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1009, new Class[0], Void.TYPE).isSupported) {
            products.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the views of both slots once, so binding only sets their text, images and
     * listeners.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        View firstItem;
        ImageView firstImage;
        TextView firstTitle;
        TextView firstPrice;
        View secondItem;
        ImageView secondImage;
        TextView secondTitle;
        TextView secondPrice;

        public ProductViewHolder(View v) {
            super(v);
            firstItem = v.findViewById(R.id.product_item2_item1);
            firstImage = (ImageView) v.findViewById(R.id.product_item2_img1);
            firstTitle = (TextView) v.findViewById(R.id.product_item2_title1);
            firstPrice = (TextView) v.findViewById(R.id.product_item2_price1);
            secondItem = v.findViewById(R.id.product_item2_item2);
            secondImage = (ImageView) v.findViewById(R.id.product_item2_img2);
            secondTitle = (TextView) v.findViewById(R.id.product_item2_title2);
            secondPrice = (TextView) v.findViewById(R.id.product_item2_price2);
        }
    }
}
