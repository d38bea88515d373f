/*
 * Binds fashion-floor product items into list cells that show an image, a description, a price
 * with a yuan sign and an optional mobile-exclusive price tag. getView reuses or inflates a cell,
 * fills it only when getItem returns a non-null item, and sets a FreeProductClickListener that
 * reads this adapter's context to open the product link. As in the other floor adapters, count,
 * item and view lookups let the Robust patch proxy answer first.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 时尚楼层商品列表适配器
 */
public final class FashionFreeProductAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private because FreeProductClickListener passes it to PageNavigator.
     */
    Context context;
    private LayoutInflater inflater;
    private ArrayList<EntryView.FashionFloorProductView.FashionFloorProductItem> items;
    private int spanCount;
    private int selectedPosition = -1;// 选中的位置

    public FashionFreeProductAdapter(
            Context context,
            ArrayList<EntryView.FashionFloorProductView.FashionFloorProductItem> items) {
        this.context = context;
        this.items = items;
        this.spanCount = 3;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 373, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 374, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FreeProductViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 375, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        EntryView.FashionFloorProductView.FashionFloorProductItem item = (EntryView.FashionFloorProductView.FashionFloorProductItem) this.getItem(position);
        // The holder caches the four child views once per inflated cell; a recycled cell returns
        // it from its tag.
        if (convertView == null) {// 创建一个新的View来显示对象
            holder = new FreeProductViewHolder();
            convertView = inflater.inflate(R.layout.fashion_free_product_item, null);
            // 获取图片显示对象
            holder.image = convertView.findViewById(R.id.fashion_free_product_frist_img);
            holder.description = convertView.findViewById(R.id.fashion_free_product_frist_description);
            holder.price = convertView.findViewById(R.id.fashion_free_product_frist_sale_price);
            holder.exclusivePriceTag = convertView.findViewById(R.id.is_exclusive_price);
            convertView.setTag(holder);
        } else {// 重用一个旧的View
            holder = (FreeProductViewHolder) convertView.getTag();
        }

        if (position == selectedPosition) {// 判断是否是当前选中项
            convertView.setSelected(true);
        } else {
            convertView.setSelected(false);
        }

        // A fresh listener on each bind ties the tap to this position's item instead of the one
        // the recycled cell showed before.
        convertView.setOnClickListener(new FreeProductClickListener(this, item));

        // 显示图片
        if (item != null) {
            ImageLoader.getInstance().load(context,item.img_url, holder.image);
            holder.description.setText(item.product_description);
            // sale_price is concatenated after the ￥ sign as is, so a sale_price of 59.9 shows as
            // ￥59.9.
            holder.price.setText("￥" + item.sale_price);
            // The tag is hidden first because a recycled cell may still show it for an earlier
            // exclusive-price item; it becomes visible only when show_price_name equals
            // item_mobile_exclusive_price.
            holder.exclusivePriceTag.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.show_price_name) && "item_mobile_exclusive_price".equals(item.show_price_name)) {
                holder.exclusivePriceTag.setVisibility(View.VISIBLE);
            }

        }

        return convertView;
    }

    private static final class FreeProductViewHolder {
        public ImageView image;
        public TextView description;
        public TextView price;
        public LinearLayout exclusivePriceTag;
    }

}
