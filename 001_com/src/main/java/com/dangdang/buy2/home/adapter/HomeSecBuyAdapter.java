/*
 * Lists flash-sale products in a strip whose cells are each a quarter of the card width. Only
 * FlaggedProductItem entries are drawn. A flagged entry becomes a "more" tile with hidden prices
 * and a tracking click listener. Any other entry shows the product image, its price and a
 * struck-through original price, with a product click listener. The floor given to setSourceInfo
 * is passed to each bind and on into the listeners that bind creates.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.FlaggedProductItem;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeSecBuyAdapter extends BaseHomeAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private BaseFloor sourceInfo;

    public HomeSecBuyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Read at bind time only; listeners created before this call keep the earlier value, which is
     * null if it was never set.
     */
    public final void setSourceInfo(BaseFloor sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 13758, new Class[]{ViewGroup.class, Integer.TYPE}, SecBuyVH.class);
        if (result.isSupported) {
            return (SecBuyVH) result.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_sec_buy_product_item, parent, false);
        return new SecBuyVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SecBuyVH secBuyVH = (SecBuyVH) holder;
        if (!PatchProxy.proxy(new Object[]{secBuyVH, position}, this, changeQuickRedirect, false, 13759, new Class[]{SecBuyVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Object item = getItem(position);
            // Every item must be a BaseHomeItem or this cast throws; bind itself then ignores
            // anything that isn't a FlaggedProductItem.
            secBuyVH.bind(context, (BaseHomeItem) item, sourceInfo);
        }
    }

    static class SecBuyVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView productImageView;
        private EasyTextView priceView;
        private EasyTextView originalPriceView;

        public SecBuyVH(@NonNull View itemView) {
            super(itemView);
            productImageView = itemView.findViewById(R.id.product_img_iv);
            priceView = itemView.findViewById(R.id.product_price_tv);
            originalPriceView = itemView.findViewById(R.id.product_orig_price_tv);

            // Uses the layout params created by inflating with a parent. For example, a 1000px
            // card width gives 250px cells, so four cells span the card.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = CardStyle.getCardWidth(itemView.getContext()) / 4;
            itemView.setLayoutParams(params);
        }


        public final void bind(Context context, BaseHomeItem item, BaseFloor sourceInfo) {
            if (!PatchProxy.proxy(new Object[]{context, item, sourceInfo}, this, changeQuickRedirect, false, 13760, new Class[]{Context.class, BaseHomeItem.class, BaseFloor.class}, Void.TYPE).isSupported) {
                if (item instanceof FlaggedProductItem) {
                    FlaggedProductItem flaggedProductItem = (FlaggedProductItem) item;
                    if (flaggedProductItem.flagged) {
                        productImageView.setImageResource(R.drawable.home_sec_buy_more_ic);
                        // INVISIBLE rather than GONE keeps the space of the price rows in the
                        // layout while hiding them.
                        ViewUtils.setVisibility(priceView, View.INVISIBLE);
                        ViewUtils.setVisibility(originalPriceView, View.INVISIBLE);

                        itemView.setOnClickListener(new SecBuyTrackClickListener(this, flaggedProductItem, context, sourceInfo));
                    } else {
                        ImageLoader.getInstance().load(context, flaggedProductItem.imgUrl, productImageView);
                        priceView.setContent(flaggedProductItem.price);
                        originalPriceView.setContent(flaggedProductItem.originPrice);
                        // The strike-through bit is ORed into the existing paint flags, so any
                        // flags already set are kept.
                        originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        // Shown explicitly because a recycled holder may last have been a "more"
                        // tile with these views hidden.
                        ViewUtils.show(priceView);
                        ViewUtils.show(originalPriceView);
                        itemView.setOnClickListener(new SecBuyClickListener(this, flaggedProductItem, context, sourceInfo));
                    }
                }
            }
        }
    }

}
