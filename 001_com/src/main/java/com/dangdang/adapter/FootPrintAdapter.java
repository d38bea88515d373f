/*
 * ListView adapter that shows products with an image, title, price and an e-book mark. setProducts
 * supplies the list and triggers a redraw; getCount and getItem treat a null list as empty. Each
 * row view is inflated once and reused through a ViewHolder kept in its tag. Each row's item view
 * also carries its BaseProductInfo as a tag, so ItemClickListener can open that product and then
 * call the RefreshCallback set by setListener.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.image.ImageLoader;
import com.dangdang.helper.AppConfig;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class FootPrintAdapter extends BaseAdapter {
    /**
     * Patch redirect: each overridden method asks PatchProxy first and returns the patch's result
     * when isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Optional callback that ItemClickListener calls after opening a product; it may be null.
     */
    RefreshCallback listener;
    private LayoutInflater inflater;
    /**
     * Replaced as a whole by setProducts; null means no rows.
     */
    public List<BaseProductInfo> products;

    /**
     * Caches a row's child views so that findViewById runs only when the row is first inflated.
     */
    private final class ViewHolder {
        View item;
        ImageView image;
        TextView ebookMark;
        TextView price;
        TextView title;

        private ViewHolder() {
        }
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 421, new Class[]{Integer.TYPE}, BaseProductInfo.class);
        if (proxyResult.isSupported) {
            return (BaseProductInfo) proxyResult.result;
        } else if (this.products == null) {
            return null;
        } else {
            // There is no range check here; List.get throws for an index outside the list.
            return this.products.get(position);
        }
    }

    public FootPrintAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once from the context and used for every new row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final void setProducts(List<BaseProductInfo> products) {
        if (!PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 420, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.products = products;
            // Redraws with the new list; passing null empties the view because getCount then
            // returns 0.
            notifyDataSetChanged();
        }
    }

    public final void setListener(RefreshCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 422, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (this.products == null) {
            return 0;
        } else {
            return this.products.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 423, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // A null view means there is no row to recycle, so a row is inflated and its holder is
        // stored in the tag for later reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = this.inflater.inflate(R.layout.foot_print_item_layout, viewGroup, false);
            holder.item = view.findViewById(R.id.ll_datu_item);
            holder.image = (ImageView) view.findViewById(R.id.datu_img1);
            holder.price = (TextView) view.findViewById(R.id.datu_price1);
            holder.title = (TextView) view.findViewById(R.id.datu_title1);
            holder.ebookMark = (TextView) view.findViewById(R.id.ebook_mark_1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // A recycled row still shows the previous product's picture, so it is reset to the
            // placeholder before the new image loads.
            holder.image.setImageResource(R.drawable.default_icon_white);
        }
        // The list is read without a null check; ListView only calls getView for positions below
        // getCount, which is 0 when the list is null.
        BaseProductInfo product = this.products.get(position);
        holder.title.setText(product.name);
        holder.price.setText(product.price);
        ImageLoader.getInstance().load(this.context, product.image_url, holder.image);
        // The product travels with the item view as its tag, and ItemClickListener reads it back
        // on click.
        holder.item.setTag(product);
        // A new listener is attached on every bind. It holds only the adapter; the product comes
        // from the tag.
        holder.item.setOnClickListener(new ItemClickListener(this));
        // The mark's visibility is set in both branches, so a recycled row never keeps the
        // previous product's state.
        if (product.is_ebook) {
            AppConfig.isAvailable();
            holder.ebookMark.setVisibility(View.VISIBLE);
        } else {
            holder.ebookMark.setVisibility(View.GONE);
        }
        return view;
    }
}
