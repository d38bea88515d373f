/*
 * Binds ProductItem2 entries to cells showing an image and a formatted price, each cell a quarter
 * of the card width. onCreateViewHolder inflates home_brand_group_child_item into a GroupVH, which
 * sets that width once. onBindViewHolder loads the image and writes the price through
 * PriceFormatter.formatPriceWithSpace with 1.0F as its second argument. It also attaches a
 * GroupBuyClickListener holding this adapter and the item.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ProductItem2;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeGroupBuyAdapter extends BaseHomeAdapter {
    Context context;
    /**
     * Public with no setter, so code holding the adapter assigns it directly. The click listener
     * receives this adapter.
     */
    public BaseFloor module;
    public static ChangeQuickRedirect patchRedirect;

    public HomeGroupBuyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupVH groupVH = (GroupVH) holder;
        // The holder is cast before the redirect check, so a holder of another type throws
        // ClassCastException.
        if (PatchProxy.proxy(new Object[]{groupVH, position}, this, patchRedirect, false, 13723, new Class[]{GroupVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BaseHomeItem item = (BaseHomeItem) getItem(position);
        if (item instanceof ProductItem2) {
            ProductItem2 productItem = (ProductItem2) item;
            ImageLoader.getInstance().load(context, productItem.imgUrl, groupVH.imageView);
            // When StringUtils.isEmpty reports the price empty, the text is cleared, so a recycled
            // cell does not show the previous product's price.
            if (!StringUtils.isEmpty(productItem.price)) {
                groupVH.textView.setText(PriceFormatter.formatPriceWithSpace(productItem.price, 1.0F));
            } else {
                groupVH.textView.setText("");
            }
            // A new listener replaces the old one on every bind and carries only the adapter and
            // the item, not the position.
            groupVH.itemView.setOnClickListener(new GroupBuyClickListener(this,productItem));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13722, new Class[]{ViewGroup.class, Integer.TYPE}, GroupVH.class);
        if (proxyResult.isSupported) {
            return (GroupVH) proxyResult.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_brand_group_child_item, parent, false);
        return new GroupVH(view);
    }

    static class GroupVH extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;

        public GroupVH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            textView = itemView.findViewById(R.id.text_view);

            // Inflation with a parent and attachToRoot false supplies these layout params, so they
            // are not null.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Integer division truncates: a card width of 1000 px gives 250 px per cell, and 1003
            // px also gives 250.
            params.width = CardStyle.getCardWidth(itemView.getContext()) / 4;
            itemView.setLayoutParams(params);
        }
    }
}
