/*
 * Shows GuanInfo items as compact or detailed cards in item_guan_seckill_view rows. The
 * adapter-wide showDetails flag, changed by setShowDetails, is passed to every bind call as
 * isLong. Both modes fill the image and the price, and only the long mode also shows the title and
 * a struck-through original price. Each holder keeps its last bound item in info and has a
 * GuanSeckillClickListener built from the holder and the adapter. onCreateViewHolder,
 * onBindViewHolder and bind return PatchProxy.proxy's result instead of running their own bodies
 * when that result reports isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GuanSeckillAdapter extends RecyclerArrayAdapter<GuanInfo, RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Shared by all rows and false by default, so title and original price stay hidden until
     * setShowDetails(true) is called.
     */
    private boolean showDetails = false;

    public GuanSeckillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 528, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (RecyclerView.ViewHolder) patchProxyResult.result;
        }
        return new SeckillImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_seckill_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 529, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((SeckillImgViewHolder) holder).bind(context, getItem(position), showDetails);
    }

    /**
     * Only stores the flag. Rows already bound change only when they are rebound.
     */
    public final void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    class SeckillImgViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        GuanInfo info;
        private ImageView productImage;
        private TextView priceText;
        private TextView titleText;
        private TextView originalPriceText;

        public SeckillImgViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.seckill_img_iv);
            priceText = itemView.findViewById(R.id.seckill_price_tv);
            titleText = itemView.findViewById(R.id.seckill_title_tv);
            originalPriceText = itemView.findViewById(R.id.seckill_orig_price_tv);
            // Attached once to the whole item view, with the holder and the enclosing adapter.
            itemView.setOnClickListener(new GuanSeckillClickListener(this, GuanSeckillAdapter.this));
        }

        public final void bind(Context context, GuanInfo item, boolean isLong) {
            // The boolean is boxed as a Byte, 1 for true and 0 for false, while its declared
            // parameter type stays Boolean.TYPE.
            if (PatchProxy.proxy(new Object[]{context, item, Byte.valueOf(isLong ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 530, new Class[]{Context.class, GuanInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null item returns before info is replaced, leaving the previous item and its views
            // in place.
            if (item == null) {
                return;
            }
            this.info = item;

            ImageLoader.getInstance().load(context, item.imgUrl, productImage);

            if (StringUtils.isEmpty(item.productPrice)) {
                priceText.setText("");
            } else {
                // The raw price string is wrapped by the also_price resource; no PriceFormatter is
                // applied here.
                priceText.setText(context.getString(R.string.also_price, item.productPrice));
            }

            if (isLong) {
                // productName is set as is. A null name shows as empty text in a TextView.
                titleText.setText(item.productName);
                if (StringUtils.isEmpty(item.originalPrice)) {
                    originalPriceText.setText("");
                } else {
                    originalPriceText.setText(context.getString(R.string.also_price, item.originalPrice));
                    // OR-ing the strike-through bit into the current flags keeps the other paint
                    // flags. The empty branch above leaves the flag as it was.
                    originalPriceText.getPaint().setFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                titleText.setVisibility(View.VISIBLE);
                originalPriceText.setVisibility(View.VISIBLE);
            } else {
                // In short mode both views are GONE, so the card collapses to the image and the
                // price.
                titleText.setVisibility(View.GONE);
                originalPriceText.setVisibility(View.GONE);
            }

        }
    }
}
