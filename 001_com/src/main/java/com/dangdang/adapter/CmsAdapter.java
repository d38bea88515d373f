/*
 * Binds a flat list of CmsInfo entries to list rows that each show two items: row n shows entry 2n
 * on the left and, when it exists, entry 2n+1 on the right. Data enters only through addItems,
 * which appends and sets visibleCount to the new list size, and clearItems, which empties both;
 * each then calls notifyDataSetChanged so getCount and getView are asked again. getView fills each
 * cell with an image, a title and a formatted price, attaches a per-entry click listener, and
 * colours the row from the left entry. Every method except getItemId first asks PatchProxy, and
 * when it reports the call as supported, its result replaces the method's own body.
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
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CmsInfo;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class CmsAdapter extends BaseAdapter {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; the number passed
     * beside it differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the Cms click listeners can use it for routing; here it also inflates
     * rows and loads images.
     */
    Context context;
    /**
     * Number of entries available to bind, set to cmsList.size() by addItems and to 0 by
     * clearItems; getView shows a right cell only for an index below it.
     */
    private int visibleCount = 0;
    private List<CmsInfo> cmsList = new ArrayList<CmsInfo>();

    /**
     * Caches the eight child views of one inflated row so a recycled row skips findViewById;
     * stored as the row's tag.
     */
    final class CmsViewHolder {
        View leftLayout;
        ImageView leftImage;
        TextView leftTitle;
        TextView leftPrice;

        View rightLayout;
        ImageView rightImage;
        TextView rightTitle;
        TextView rightPrice;


        CmsViewHolder() {

        }
    }

    public CmsAdapter(Context context) {
        this.context = context;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 715, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each row holds two items.
        if (this.cmsList != null) {
            // Adds one for an odd leftover entry: 5 entries give 1 + 2 = 3 rows, 4 entries give 0
            // + 2 = 2 rows.
            return (this.cmsList.size() % 2) + (this.cmsList.size() / 2);
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 716, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.cmsList.get(position);
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        CmsViewHolder holder;
        View leftLayout;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 717, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // A null convertView means a fresh row: inflate it, look up its children once, and keep
        // them in the tag; a recycled row reads the holder back instead.
        if (convertView == null) {
            holder = new CmsViewHolder();
            // Passing false keeps the inflated row detached so the list itself can add it, while
            // the parent still supplies layout parameters.
            leftLayout = LayoutInflater.from(this.context).inflate(R.layout.item_new_cms_product, parent, false);
            holder.leftLayout = leftLayout.findViewById(R.id.left_layout);
            holder.leftImage = (ImageView) leftLayout.findViewById(R.id.left_img_iv);
            holder.leftTitle = (TextView) leftLayout.findViewById(R.id.left_title_tv);
            holder.leftPrice = (TextView) leftLayout.findViewById(R.id.left_price_iv);
            holder.rightLayout = leftLayout.findViewById(R.id.right_layout);
            holder.rightImage = (ImageView) leftLayout.findViewById(R.id.right_img_iv);
            holder.rightTitle = (TextView) leftLayout.findViewById(R.id.right_title_tv);
            holder.rightPrice = (TextView) leftLayout.findViewById(R.id.right_price_iv);

            leftLayout.setTag(holder);
        } else {
            leftLayout = convertView;
            holder = (CmsViewHolder) convertView.getTag();
        }

        // Doubles the row index to get the left entry: row 2 binds entries 4 and 5.
        int leftIndex = position << 1;
        final CmsInfo cmsLeft = this.cmsList.get(leftIndex);
        ImageLoader.getInstance().load(this.context, cmsLeft.imgUrl, holder.leftImage);
        if (CommonUtils.isEmptyString(cmsLeft.productName)) {
            holder.leftTitle.setText("");
        } else {
            holder.leftTitle.setText(cmsLeft.productName);
        }
        if (CommonUtils.isEmptyString(cmsLeft.price)) {
            holder.leftPrice.setText("");
        } else {
            holder.leftPrice.setText(PriceFormatter.formatYuan(cmsLeft.price));
        }
        // A new listener on every bind, so a recycled row always opens its current entry instead
        // of the one it showed before.
        holder.leftLayout.setOnClickListener(new CmsLeftClickListener(this, cmsLeft));

        int rightIndex = leftIndex + 1;
        // With 5 entries, row 2 has rightIndex 5, which is not below 5, so its right cell is
        // hidden.
        if (rightIndex < this.visibleCount) {
            final CmsInfo cmsRight = this.cmsList.get(rightIndex);
            ImageLoader.getInstance().load(this.context, cmsRight.imgUrl, holder.rightImage);
            if (CommonUtils.isEmptyString(cmsRight.productName)) {
                holder.rightTitle.setText("");
            } else {
                holder.rightTitle.setText(cmsRight.productName);
            }
            if (CommonUtils.isEmptyString(cmsRight.price)) {
                holder.rightPrice.setText("");
            } else {
                holder.rightPrice.setText(PriceFormatter.formatYuan(cmsRight.price));
            }
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setOnClickListener(new CmsRightClickListener(this, cmsRight));
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space, so a lone left item keeps
            // its width; the cell's old views and listener stay but cannot be seen.
            holder.rightLayout.setVisibility(View.INVISIBLE);
        }
        // Reset first so a recycled row never keeps the colour of the row it showed before.
        leftLayout.setBackgroundColor(Color.TRANSPARENT);
        try {
            // An empty value or "-1" leaves the background clear. An unparsable color makes
            // Color.parseColor throw IllegalArgumentException, which is logged and ignored.
            if (!CommonUtils.isEmptyString(cmsLeft.bgColor) && !"-1".equals(cmsLeft.bgColor)) {
                leftLayout.setBackgroundColor(Color.parseColor(cmsLeft.bgColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leftLayout;
    }

    /**
     * A null list or a patched call leaves the data untouched; otherwise new entries go after the
     * existing ones.
     */
    public void addItems(List<CmsInfo> lists) {
        if (PatchProxy.proxy(new Object[]{lists}, this, changeQuickRedirect, false, 718, new Class[]{List.class}, Void.TYPE).isSupported || lists == null) {
            return;
        }
        this.cmsList.addAll(lists);
        this.visibleCount = this.cmsList.size();
        notifyDataSetChanged();
    }

    /**
     * Sets visibleCount back to 0 together with the list so no right cell can index past the empty
     * list.
     */
    public void clearItems() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 719, new Class[0], Void.TYPE).isSupported ||  this.cmsList == null) {
            return;
        }
        this.cmsList.clear();
        this.visibleCount = 0;
        notifyDataSetChanged();
    }
}
