/*
 * Shows a flash-sale floor: a title image, a countdown split into hour, minute and second text
 * views, and a horizontal row of product cards. bind copies the floor's products into
 * productItems, which the inner adapter reads for every card, and starts a new CountDownHelper
 * from the time left until the sale ends. A running countdown is cancelled and its callback
 * cleared both before a new one starts and when the holder is recycled, so only one countdown
 * drives these views at a time. Each method first asks PatchProxy and returns early when it
 * reports the call as supported.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneSecKillData;
import com.dangdang.buy2.shop.model.floor.item.SecKillProductItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.CountDownHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 秒杀楼层
 */
public class PhoneSecKillVH extends BaseShopVH<PhoneSecKillData> {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView titleImage;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SecKillAdapter adapter;
    /**
     * Shared with SecKillAdapter, which reads it by position for every card, so it is only
     * refilled together with notifyDataSetChanged.
     */
    private ArrayList<SecKillProductItem> productItems = new ArrayList<>();
    TextView hourText;
    TextView minuteText;
    TextView secondText;
    private boolean hasData = false;

    /**
     * Gives at least two digits for non-negative values: 7 becomes "07" and 12 stays "12".
     */
    String formatTime(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, patchRedirect, false, 23724, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // pad single digits with a leading zero
        if (time < 10L) {
            return "0".concat(String.valueOf(time));
        }
        return String.valueOf(time);
    }

    public PhoneSecKillVH(Context context, View v) {
        super(context, v);
        recyclerView = (RecyclerView) v.findViewById(R.id.second_buy_recycler_view);
        // Lets cards draw into the list's padding while scrolling instead of being clipped at its
        // edge.
        recyclerView.setClipToPadding(false);
        titleImage = (ImageView) v.findViewById(R.id.second_buy_title_img);
        hourText = (TextView) v.findViewById(R.id.second_buy_h_tv);
        minuteText = (TextView) v.findViewById(R.id.second_buy_m_tv);
        secondText = (TextView) v.findViewById(R.id.second_buy_s_tv);
        layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SecKillAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneSecKillData> data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, patchRedirect, false, 23723, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, data);
        // Without valid data, or when the inner data is null, the views keep whatever the previous
        // bind put in them and no countdown is started.
        if (isDataValid(data)) {
            if (data.getData().data != null) {
                hasData = true;
                ImageLoader.getInstance().load(context, data.getData().data.title, titleImage);
                productItems.clear();
                productItems.addAll(data.getData().data.productData);
                adapter.notifyDataSetChanged();
                // endTime and nowTime are scaled by 1000, so they are read as seconds; the time
                // from nowTime to the end, minus the time the device clock has moved past nowTime,
                // gives the milliseconds left. With nowTime 1000000, endTime 1000600 and a clock
                // of 1000002000 ms: 600 * 1000 - (1000002000 - 1000000000) = 598000 ms.
                long startime = (data.getData().data.endTime - data.getData().data.nowTime) * 1000L - (System.currentTimeMillis() - data.getData().data.nowTime * 1000L);
                // The old countdown is stopped and its callback dropped first, so it cannot keep
                // writing into these text views next to the new one.
                if (countDownHelper != null) {
                    countDownHelper.cancel();
                    countDownHelper.setCallback(null);
                }
                countDownHelper = new CountDownHelper(startime);
                countDownHelper.setCallback(new SecKillCallback(this));
                countDownHelper.start();
            }
        }
    }

    CountDownHelper countDownHelper;

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
        // Stops the countdown for a holder that no longer shows this floor; the next bind replaces
        // the helper with a new one.
        if(countDownHelper != null){
            countDownHelper.cancel();
            countDownHelper.setCallback(null);
        }
    }

    private class SecKillAdapter extends RecyclerView.Adapter {
        public ChangeQuickRedirect patchRedirect;
        private int itemSize = 0;

        private SecKillAdapter() {
            // Card width is screen width less 7 dp and 15 dp, split by 3.3 so a little over three
            // cards are visible at once. On a 1080 px screen where the two margins come to 21 and
            // 45 px: (1080 - 21 - 45) / 3.3 = 307 px.
            itemSize = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 7.0f);
            itemSize -= DensityUtils.dip2px(context, 15.0f);
            itemSize = (int) (itemSize / 3.3f);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, 23728, new Class[]{ViewGroup.class, Integer.TYPE}, SecKillHolder.class);
            if (result.isSupported) {
                return (SecKillHolder) result.result;
            }
            View v = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_seckill_item_layout, viewGroup, false);
            SecKillHolder holder = new SecKillHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SecKillHolder h = (SecKillHolder) holder;
            if (PatchProxy.proxy(new Object[]{h, new Integer(position)}, this, patchRedirect, false, 23729, new Class[]{SecKillHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // position is always below getItemCount, which never exceeds productItems.size(), so
            // the lookup stays in range.
            SecKillProductItem item = productItems.get(position);
            ImageLoader.getInstance().load(context, item.imageUrl, h.imageView);
            h.priceText.setText(PriceFormatter.formatPrice(item.salePrice));
            setTrackClick(h.itemView, "product_link" , item.pid);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23730, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // A list with fewer than ten products shows all of them; an empty list shows no cards.
            return Math.min(productItems.size(), 10);//最多展示10条数据
        }

        class SecKillHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private TextView priceText;

            public SecKillHolder(View v) {
                super(v);
                imageView = (ImageView) v.findViewById(R.id.seckill_image);
                priceText = (TextView) v.findViewById(R.id.seckill_price);
                // Width and height both take itemSize, so every product image is a square sized
                // from the screen width.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = itemSize;
                layoutParams.height = itemSize;
                imageView.setLayoutParams(layoutParams);
            }
        }
    }
}
