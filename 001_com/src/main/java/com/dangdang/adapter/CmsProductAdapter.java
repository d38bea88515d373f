/*
 * Shows CMS product entries two to a row: each row has a left cell and, when a partner entry
 * exists, a right cell. addItems and clear change the flat items list and keep itemCount equal to
 * its size. getCount turns that size into a row count, and getView binds row r to entries 2r and
 * 2r+1. Each cell gets its own LeftCmsClickListener or RightCmsClickListener carrying that cell's
 * entry. All methods except the constructor and getItemId first offer the call to PatchProxy, and
 * they return its result when it reports isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CmsInfo;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class CmsProductAdapter extends BaseAdapter {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; the numeric argument beside it
     * tells the calls apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Mirrors items.size() after addItems and clear; getView checks it to decide whether a row has
     * a right cell.
     */
    private int itemCount = 0;
    /**
     * Flat list of entries in display order; row r reads indexes 2r and 2r+1.
     */
    private List<CmsInfo> items = new ArrayList();

    public CmsProductAdapter(Context context) {
        this.context = context;
    }


    final class ViewHolder {
        View leftLayout;
        ImageView leftImage;
        TextView leftTitle;
        TextView leftPrice;
        View rightLayout;
        ImageView rightImage;
        TextView rightTitle;
        TextView rightPrice;

        ViewHolder() {
        }
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * A null list is ignored. Entries are appended rather than replacing the old ones, so call
     * clear first to reload.
     */
    public final void addItems(List<CmsInfo> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 750, new Class[]{List.class}, Void.TYPE).isSupported && list != null) {
            this.items.addAll(list);
            this.itemCount = this.items.size();
            notifyDataSetChanged();
        }
    }

    public final void clear() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 751, new Class[0], Void.TYPE).isSupported && this.items != null) {
            this.items.clear();
            this.itemCount = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 747, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Rounds up so an odd last entry still gets a row: 5 items give 5/2 + 5%2 = 2 + 1 = 3
        // rows, and the third row has only a left cell.
        if (this.items != null) {
            // Each row shows two products.
            return (this.items.size() / 2) + (this.items.size() % 2);
        }
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 748, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Indexes the flat items list directly, so i here is an item index, not the row index that
        // getView receives.
        return this.items.get(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 749, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ViewHolder viewHolder;
        // Inflates once per new row and caches the eight child views in a holder through setTag;
        // recycled rows read the holder back instead of searching for the views again.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_new_cms_product, viewGroup, false);
            viewHolder.leftLayout = view.findViewById(R.id.left_layout);
            viewHolder.leftImage = (ImageView) view.findViewById(R.id.left_img_iv);
            viewHolder.leftTitle = (TextView) view.findViewById(R.id.left_title_tv);
            viewHolder.leftPrice = (TextView) view.findViewById(R.id.left_price_iv);
            viewHolder.rightLayout = view.findViewById(R.id.right_layout);
            viewHolder.rightImage = (ImageView) view.findViewById(R.id.right_img_iv);
            viewHolder.rightTitle = (TextView) view.findViewById(R.id.right_title_tv);
            viewHolder.rightPrice = (TextView) view.findViewById(R.id.right_price_iv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The left cell shows item 2 * row, the right cell the one after it.
        int leftIndex = i * 2;
        CmsInfo leftInfo = this.items.get(leftIndex);
        ImageLoader.getInstance().load(this.context, leftInfo.imgUrl, viewHolder.leftImage);
        // Empty names and prices are set to "" rather than skipped, so a recycled row never keeps
        // the previous row's text.
        if (StringUtils.isEmpty(leftInfo.productName)) {
            viewHolder.leftTitle.setText("");
        } else {
            viewHolder.leftTitle.setText(leftInfo.productName);
        }
        if (StringUtils.isEmpty(leftInfo.price)) {
            viewHolder.leftPrice.setText("");
        } else {
            viewHolder.leftPrice.setText(PriceFormatter.formatPrice(leftInfo.price));
        }
        // A fresh listener is bound on every call so that a recycled row opens its current entry.
        viewHolder.leftLayout.setOnClickListener(new LeftCmsClickListener(this, leftInfo));
        int rightIndex = leftIndex + 1;
        // Worked: with 5 entries, row 2 has leftIndex 4 and rightIndex 5; 5 is not below 5, so the
        // right cell is made INVISIBLE and keeps its space in the layout.
        if (rightIndex < this.itemCount) {
            CmsInfo rightInfo = this.items.get(rightIndex);
            ImageLoader.getInstance().load(this.context, rightInfo.imgUrl, viewHolder.rightImage);
            if (StringUtils.isEmpty(rightInfo.productName)) {
                viewHolder.rightTitle.setText("");
            } else {
                viewHolder.rightTitle.setText(rightInfo.productName);
            }
            if (StringUtils.isEmpty(rightInfo.price)) {
                viewHolder.rightPrice.setText("");
            } else {
                viewHolder.rightPrice.setText(PriceFormatter.formatPrice(rightInfo.price));
            }
            // Made visible again explicitly because a recycled row may have been hidden by an
            // earlier bind.
            viewHolder.rightLayout.setVisibility(View.VISIBLE);
            viewHolder.rightLayout.setOnClickListener(new RightCmsClickListener(this, rightInfo));
        } else {
            viewHolder.rightLayout.setVisibility(View.INVISIBLE);
        }
        // Resets the background first so that a row whose entry has no color does not keep the
        // color of the row it was recycled from.
        view.setBackgroundColor(Color.TRANSPARENT);
        try {
            // Only the left entry's bgColor tints the whole row; an empty value or "-1" leaves it
            // transparent. Color.parseColor throws on text it cannot parse, which is caught here
            // and leaves the row transparent.
            if (!StringUtils.isEmpty(leftInfo.bgColor) && !"-1".equals(leftInfo.bgColor)) {
                view.setBackgroundColor(Color.parseColor(leftInfo.bgColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
