/*
 * Supplies the pages of an auto-scrolling strip in which each page shows one ProductRow as up to
 * two square product tiles, left and right. getView inflates the layout only when no view is
 * recycled, caches its children in a LoopItemHolder kept as the view's tag, and sizes both tiles
 * from itemSize before binding the row at the requested position. bindItem loads each product's
 * image and price and attaches a LoopItemClickListener. That listener reads this adapter's side
 * and context when clicked. itemSize is read only when a view is inflated, so calling setItemSize
 * later does not resize views that already exist.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.ProductItem2;
import com.dangdang.buy2.home.floor.ProductRow;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 首页轮播商品item的adapter，每项左右各一个商品
 */
public final class HomeBuyLoopAdapter extends SingleNewsAdapter<ProductRow> {

    /**
     * Static hook handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used to inflate views and load images, and read by LoopItemClickListener to start the
     * product link.
     */
    Context context;
    /**
     * Read only by LoopItemClickListener, which turns it into the "-left" or "-right" part of the
     * tracking key.
     */
    int side;// 1 左；其他为右
    /**
     * Used as both width and height, so tiles are square; it stays 0 unless setItemSize is called.
     */
    private int itemSize; // item宽高

    public HomeBuyLoopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView) {
        LoopItemHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView}, this, changeQuickRedirect,
                false, 13763, new Class[]{int.class, View.class}, View.class);
        // When the patch proxy reports isSupported, its result replaces the whole method body.
        if (result.isSupported) {
            return (View) result.result;
        }
        // Only a freshly inflated view gets a holder and tile sizes; a recycled view reuses the
        // holder stored in its tag, along with the sizes it was given when it was made.
        if (convertView == null) {
            holder = new LoopItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.home_sec_buy_loop_item, null);
            holder.leftLayout = convertView.findViewById(R.id.left_layout);
            holder.rightLayout = convertView.findViewById(R.id.right_layout);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.left_iv);
            holder.leftPrice = (EasyTextView) convertView.findViewById(R.id.left_price_tv);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.right_iv);
            holder.rightPrice = (EasyTextView) convertView.findViewById(R.id.right_price_tv);
            applyItemSize(holder.leftLayout);
            applyItemSize(holder.rightLayout);
            convertView.setTag(holder);
        } else {
            holder = (LoopItemHolder) convertView.getTag();
        }
        // 绑定数据
        if (!ListUtils.isEmpty(items)) {
            // position indexes items directly, so it must be below the list size.
            ProductRow item = items.get(position);
            int size = ListUtils.size(item.items);
            holder.leftLayout.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.rightLayout.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
            // At most two products are bound: the first on the left, the second on the right. A
            // side without a product is hidden, so a reused view does not show the previous row.
            int length = Math.min(2, size);
            for (int i = 0; i < length; i++) {
                switch (i) {
                    case 0:
                        // 第一项
                        bindItem(holder.leftImage, holder.leftPrice, item.items.get(i), position);
                        break;
                    case 1:
                        // 第二项
                        bindItem(holder.rightImage, holder.rightPrice, item.items.get(i), position);
                        break;
                }
            }
        }
        return convertView;
    }

    public final void setSide(int side) {
        this.side = side;
    }

    public final void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    /**
     * Changes the container's existing LayoutParams in place and sets them again so a new layout
     * is requested. It relies on the view already having params from the inflated layout.
     */
    private void applyItemSize(View container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 13764,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // 设置每项商品的宽高
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        container.setLayoutParams(lp);
    }

    /**
     * The position passed on is the row index, not the product's index within the row; the click
     * listener combines the two. Only the image gets a click listener, not the price.
     */
    private void bindItem(ImageView iv, EasyTextView price, ProductItem2 item, int position) {
        if (PatchProxy.proxy(new Object[]{iv, price, item, new Integer(position)}, this, changeQuickRedirect, false,
                13765, new Class[]{ImageView.class, EasyTextView.class, ProductItem2.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context, item.imgUrl, iv);
        price.setContent(item.price);

        // Each bind installs a new listener, replacing the one left from whatever row this view
        // showed before.
        iv.setOnClickListener(new LoopItemClickListener(this, item, position));
    }

    /**
     * Caches the six child views of one inflated page so a recycled view does not look them up
     * again.
     */
    static final class LoopItemHolder {
        View leftLayout;
        ImageView leftImage;
        EasyTextView leftPrice;
        View rightLayout;
        ImageView rightImage;
        EasyTextView rightPrice;
    }

}
