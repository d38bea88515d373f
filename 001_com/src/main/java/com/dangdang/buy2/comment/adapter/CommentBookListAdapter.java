/*
 * Renders a row of book products inside a comment, each row a fixed width derived from the screen
 * so several cards fit in a horizontal list. The constructor computes that width once, and onBind
 * applies it to every recycled item view before filling in the image, name and price. Two
 * listeners are attached per bind: one for the add-to-cart icon and one for the whole card, both
 * given the adapter and the bound item.
 */
package com.dangdang.buy2.comment.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CommentBookListAdapter extends SuperAdapter {
    /**
     * Robust hot-fix redirect; when PatchProxy reports a call as supported, the patch's result
     * replaces the normal body.
     */
    public static ChangeQuickRedirect patchRedirect;
    // Screen width minus 90dp
    private int itemWidth;

    @Override
    public void onBind(Object holderObject, int viewType, int layoutPosition, Object itemObject) {
        SuperViewHolder viewHolder = (SuperViewHolder) holderObject;
        BaseProductInfo item = (BaseProductInfo) itemObject;
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 10953, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The width is reapplied on every bind because a recycled view keeps whatever layout
        // params it had before.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        params.width = this.itemWidth;
        viewHolder.itemView.setLayoutParams(params);
        ImageLoader.getInstance().load(getContext(), item.image_url, (ImageView) viewHolder.getView(R.id.product_img_iv));
        viewHolder.setText(R.id.product_name_iv, item.name);
        ((EasyTextView) viewHolder.getView(R.id.product_price_tv)).setPrice(item.price);
        // Fresh listeners are created per bind so each click refers to the item currently shown,
        // not one bound earlier to the same view.
        viewHolder.setOnClickListener(R.id.add_cart_iv, new AddToCartClickListener(this, item));
        viewHolder.itemView.setOnClickListener(new ProductLinkClickListener(this, item));
    }

    public CommentBookListAdapter(Context context) {
        super(context, null, R.layout.comment_book_list_product_item);
        // If dp2px returns 270 for 90dp on a 1080-pixel-wide screen, each card is 810 pixels wide.
        this.itemWidth = StringUtils.getScreenWidth(context) - StringUtils.dp2px(context, 90);
    }
}
