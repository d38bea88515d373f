/*
 * Lists virtual products with their image, name, quantity and an optional struck-through price.
 * The constructor takes the items directly, along with a flag that decides for the adapter's whole
 * lifetime whether that price is shown.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class VirtualProductAdapter extends SuperAdapter<BaseProductInfo>
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the constructor. There is no setter, so showing or hiding the price for existing
     * rows means building a new adapter.
     */
    private boolean showOriginalPrice;
    public VirtualProductAdapter(Context context, List<BaseProductInfo> items, boolean showOriginalPrice)
    {
        super(context, items, R.layout.item_virtual_product);
        this.showOriginalPrice = showOriginalPrice;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, BaseProductInfo item)
    {
        if(PatchProxy.proxy( new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition),item }, this, changeQuickRedirect, false, 1136, new Class[]{SuperViewHolder.class, int.class, int.class, BaseProductInfo.class}, Void.TYPE).isSupported){
            return;
        }
        ImageView product_img_iv = (ImageView)viewHolder.getView(R.id.product_img_iv);
        ImageLoader.getInstance().load(getContext(), item.image_url, product_img_iv);
        viewHolder.setText(R.id.product_name_tv, item.name);

        TextView product_price_tv = (TextView)viewHolder.getView(R.id.product_price_tv);
        // OR-ing in the strike-through flag keeps whatever flags the paint already has. Repeating
        // it on each bind has no further effect once the flag is set.
        product_price_tv.getPaint().setFlags(product_price_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        product_price_tv.setText(getContext().getString(R.string.money_symbol_s, item.price));
        // With the flag off the price is GONE, so its space is removed from the row, though its
        // text is still filled.
        product_price_tv.setVisibility(showOriginalPrice ? View.VISIBLE : View.GONE);

        viewHolder.setText(R.id.product_count_tv, getContext().getString(R.string.cart_product_num, item.product_count));
    }
}
