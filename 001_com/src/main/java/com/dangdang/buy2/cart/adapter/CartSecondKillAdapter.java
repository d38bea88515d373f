/*
 * Fills a RecyclerView with seckill product cells. onCreateViewHolder inflates one cell with a
 * square image area, and onBindViewHolder fills that cell from the CartSecKillItem at its
 * position. The item list and getItem come from BaseCartAdapter. The Context given to the
 * constructor is used both to inflate cells and to load images, and each cell's click goes to a
 * ProductClickListener built from this adapter and that cell's item.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartSecKillItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 购物车
 * 秒杀商品adapter
 */
public class CartSecondKillAdapter extends BaseCartAdapter {

    /**
     * Package-private; it is read by the inflater and by the ImageLoader call for every cell.
     */
    Context context;

    public static ChangeQuickRedirect patchRedirect;

    public CartSecondKillAdapter(Context context) {
        super();
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Robust hook: if a replacement is installed, it builds the holder and its result is
        // returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 6470, new Class[]{ViewGroup.class, Integer.TYPE}, SecondKillVH.class);
        if (result.isSupported) {
            return (SecondKillVH) result.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.cart_second_kill_product_item, parent, false);
        return new SecondKillVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder must be a SecondKillVH, and this cast runs before the hook check.
        SecondKillVH viewHolder = (SecondKillVH) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false, 6471, new Class[]{SecondKillVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every entry in the adapter's data must be a CartSecKillItem for this cast to hold.
        CartSecKillItem item = (CartSecKillItem) getItem(position);
        ImageLoader.getInstance().loadImage(context, item.imageUrl, viewHolder.productImage);
        // When CommonUtils.isEmpty reports the price empty, the price view gets blank text instead
        // of the value.
        viewHolder.priceText.setContentText(CommonUtils.isEmpty(item.price) ? "" : item.price);
        // The tag view is shown or hidden on every bind, so a recycled holder never keeps the
        // previous item's tag.
        if (!CommonUtils.isEmpty(item.tag)) {
            viewHolder.tagText.setText(item.tag);
            ViewUtils.showView(viewHolder.tagText);
        } else {
            ViewUtils.hideView(viewHolder.tagText);
        }
        // A new listener on each bind ties the click to this position's item; it also keeps a
        // reference to the adapter.
        viewHolder.itemView.setOnClickListener(new ProductClickListener(this, item));
    }

    /**
     * Holds one cell's views. The size of the image container is fixed here, once per holder, not
     * on each bind.
     */
    static class SecondKillVH extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private TextView tagText;
        private EasyTextView priceText;

        public SecondKillVH(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.product_img_iv);
            tagText = itemView.findViewById(R.id.product_tag_tv);
            priceText = itemView.findViewById(R.id.product_price_tv);
            View imageLayout = itemView.findViewById(R.id.img_layout);
            // 一行放 4 张图，宽高相等
            int width = (CommonUtils.getScreenWidth(itemView.getContext()) - CommonUtils.dip2px(itemView.getContext(), 31)) / 4;
            ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            imageLayout.setLayoutParams(layoutParams);
        }
    }

}
