/*
 * List adapter for collected shops: each row shows the shop's logo, name and grade rating, plus a
 * wish button that is visible only in edit mode. One ShopWishClickListener is shared by every row.
 * getView stores the row position in the button's tag, and the listener reads it back and passes
 * it to the OnWishClickListener set through setWishListener. Calling setEditable rebinds every row
 * so the buttons appear or hide.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.ShopCollection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class ShopCollectionAdapter2 extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor replaces this with the caller's list by reference, so a caller that changes
     * that list must then call notifyDataSetChanged.
     */
    private List<ShopCollection> shopCollections = new ArrayList<>();
    private Context context = null;
    /**
     * Holds the holder of the row bound most recently; getView reassigns it on every call before
     * use.
     */
    private ShopHolder holder = null;
    private boolean editable = false;
    /**
     * The same shop icon drawable serves as fallback, placeholder and error image, so rows without
     * a loadable logo show that icon.
     */
    private RequestBuilder imageOptions;
    public interface OnWishClickListener {
        void onWishClick(int potion);
    }
    /**
     * Must be set before any wish button is clicked, because ShopWishClickListener calls it
     * directly.
     */
    OnWishClickListener wishListener;
    private View.OnClickListener wishClickListener;

    public ShopCollectionAdapter2(List<ShopCollection> shopCollections, Context context) {
        this.shopCollections = shopCollections;
        this.context = context;
        imageOptions = new RequestBuilder().setFallback
                (R.drawable.ic_shop_list_icon).setPlaceholderRes(R.drawable.ic_shop_list_icon).setError(R.drawable.ic_shop_list_icon);
        wishClickListener = new ShopWishClickListener(this);
    }

    public final void setEditable(boolean editable) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if(PatchProxy.proxy(new Object[]{editable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1120,
                new Class[]{boolean.class},void.class).isSupported){
            return;
        }
        this.editable = editable;
        // Rebinding is needed because getView reads editable to show or hide each wish button.
        notifyDataSetChanged();
    }

    public final void setWishListener(OnWishClickListener listener) {
        wishListener = listener;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1121,
                new Class[0],int.class);
        if(result.isSupported){
            return  (Integer) result.result;
        }
        return this.shopCollections.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1122,
                new Class[]{int.class},Object.class);
        if(result.isSupported){
            return  result.result;
        }
        return shopCollections.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are positions, so an id follows the slot, not the shop, when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect,
                false, 1123,new Class[]{int.class, View.class, ViewGroup.class},View.class);
        if(result.isSupported){
            return (View) result.result;
        }
        final ShopCollection shopCollection = shopCollections.get(position);
        // The wish listener is attached only when a row is first inflated and recycled rows keep
        // it, so per-row data must reach it through the button's tag.
        if (convertView == null) {
            holder = new ShopHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .list_item_shop_collection, null);
            holder.shopIcon = (ImageView) convertView.findViewById(R.id.iv_shop_icon);
            holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.rating = (RatingBar) convertView.findViewById(R.id.iv_level);
            holder.wishButton = (ImageView) convertView.findViewById(R.id.wish_operate);
            holder.wishButton.setOnClickListener(wishClickListener);
            convertView.setTag(holder);
        } else {
            holder = (ShopHolder) convertView.getTag();
        }
        holder.shopName.setText(shopCollection.shopName);
        ImageLoader.getInstance().loadWithOptionsAndListener(context, shopCollection.shopLogo,
                holder.shopIcon, imageOptions, null);
        // Reset on every bind because recycled rows change position; e.g. a button reused from row
        // 3 for row 7 must report 7.
        holder.wishButton.setTag(position);
        holder.rating.setRating(shopCollection.getShopGrade());
        // GONE rather than INVISIBLE, so the button takes no space outside edit mode.
        holder.wishButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        return convertView;
    }

    final class ShopHolder {
        ImageView shopIcon;
        TextView shopName;
        ImageView wishButton;
        RatingBar rating;
    }
}
