/*
 * Shows the products of one package as thumbnail rows inflated from
 * checkout_package_list_child_item. setProducts stores the list and redraws it. onBindViewHolder
 * loads each product's image through ImageLoader, using the Context given to the constructor, and
 * toggles a presale label and a quantity label from the product's fields. A null list gives zero
 * rows.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PackageListItemAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by getItemCount and onBindViewHolder; it stays null until setProducts is called, so the
     * adapter starts empty.
     */
    private List<ProductsEntity> products;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 8525,
                new Class[]{ViewGroup.class, int.class}, PackageItemViewHolder.class);
        if (result.isSupported) {
            return (PackageItemViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_package_list_child_item, parent, false);
        RecyclerView.ViewHolder currentHolder = new PackageItemViewHolder(view);
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast comes before the proxy check because the redirect receives the holder typed as
        // PackageItemViewHolder.
        PackageItemViewHolder viewHolder = (PackageItemViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 8526,
                new Class[]{PackageItemViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }

        // This local holds a single entry of the list, despite its plural name.
        ProductsEntity products = this.products.get(position);
        ImageLoader.getInstance().load(context, products.getProductImage(), viewHolder.imageView);
        // The presale label is hidden when the description is null or empty; setting GONE
        // explicitly also clears a recycled holder that showed text for an earlier product.
        if (!TextUtils.isEmpty(products.getPresaleDesc())) {
            viewHolder.presaleView.setText(products.getPresaleDesc());
            viewHolder.presaleView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.presaleView.setVisibility(View.GONE);
        }

        // The quantity shows only above one: a count of 3 reads x3, while a count of 1 hides the
        // label.
        if (products.getProductCount() > 1) {
            viewHolder.countView.setText("x" + products.getProductCount());
            viewHolder.countView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.countView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8527, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (products != null) {
            return products.size();
        } else {
            return 0;
        }
    }

    public PackageListItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public final void setProducts(List<ProductsEntity> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 8528, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Looks up the image, quantity and presale views once when the row is created, so binding does
     * no view lookups.
     */
    static class PackageItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView countView;
        private TextView presaleView;

        public PackageItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            countView = (TextView) itemView.findViewById(R.id.num_tv);
            presaleView = (TextView) itemView.findViewById(R.id.pre_sale_tv);
        }
    }
}
