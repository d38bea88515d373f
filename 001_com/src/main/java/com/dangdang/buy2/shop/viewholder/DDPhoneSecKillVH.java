/*
 * Binds a flash-sale floor: a title image, a horizontal strip of at most ten products with their
 * prices, and a countdown shown in hour, minute and second fields. bind refills productItems,
 * which SecKillAdapter reads, and replaces any running DayHourCountDownTimer with a new one for
 * the remaining time. onRecycled cancels the timer. formatTwoDigits and the three text fields are
 * package-private, next to the SecKillCountdownCallback built in bind.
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
import com.dangdang.buy2.shop.model.floor.DDPhoneSecKillData;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DayHourCountDownTimer;
import com.dangdang.utils.PriceFormatter;

import java.util.ArrayList;

public class DDPhoneSecKillVH extends BaseShopVH<DDPhoneSecKillData> {
    private RecyclerView recyclerView;
    private ImageView titleImage;
    TextView hourText, minuteText, secondText;
    private LinearLayoutManager layoutManager;
    private SecKillAdapter adapter;
    private ArrayList<DDProductItem> productItems = new ArrayList<>();
    DayHourCountDownTimer countDownHelper;

    /**
     * Adds a leading zero to values below 10, so 7 becomes "07" while 12 stays "12".
     */
    String formatTwoDigits(long value) {
        if (value < 10L) {
            return "0".concat(String.valueOf(value));
        }
        return String.valueOf(value);
    }

    public DDPhoneSecKillVH(Context context, View view) {
        super(context, view);
        recyclerView = (RecyclerView) view.findViewById(R.id.second_buy_recycler_view);
        // Turning off clip-to-padding lets items scroll into the RecyclerView's padding area
        // instead of being cut off at its edge.
        recyclerView.setClipToPadding(false);
        titleImage = (ImageView) view.findViewById(R.id.second_buy_title_img);
        hourText = (TextView) view.findViewById(R.id.second_buy_h_tv);
        minuteText = (TextView) view.findViewById(R.id.second_buy_m_tv);
        secondText = (TextView) view.findViewById(R.id.second_buy_s_tv);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SecKillAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void bind(int position, FloorItem<DDPhoneSecKillData> floorItem) {
        super.bind(position, floorItem);
        // When the data is invalid, the previous list, title image and running timer are all left
        // in place.
        if (!isDataValid(floorItem) || floorItem.getData().data == null) {
            return;
        }
        // The title field is passed to the image loader, so it is treated as an image location.
        ImageLoader.getInstance().load(context, floorItem.getData().data.title, titleImage);
        productItems.clear();
        productItems.addAll(floorItem.getData().data.productInfos);
        adapter.notifyDataSetChanged();

        // endTime and nowTime are multiplied by 1000, so they are taken as seconds and the timer
        // gets milliseconds. For example, an end of 1,000,100 and a now of 1,000,000 give 100
        // seconds, or 100000 ms. Both values come from the floor data, not from the device clock.
        long interval = (floorItem.getData().data.endTime - floorItem.getData().data.nowTime) * 1000L;
        // The old timer is cancelled before it is replaced, so two timers never drive the same
        // text fields after a rebind.
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        countDownHelper = new DayHourCountDownTimer(interval);
        countDownHelper.setListener(new SecKillCountdownCallback(this));
        countDownHelper.start();
    }

    @Override
    public final void onRecycled() {
        super.onRecycled();
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
    }

    private class SecKillAdapter extends RecyclerView.Adapter {
        private int itemSize = 0;

        private SecKillAdapter() {
            // Screen width minus 7dp and then 15dp, divided by 3.3, so that about three and a
            // third items fit across. At 1080px and density 3 that is (1080 - 21 - 45) / 3.3 =
            // 307px.
            itemSize = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(context, 7);
            itemSize -= DensityUtils.dpToPx(context, 15);
            itemSize = (int) (itemSize / 3.3f);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_seckill_item_layout, parent, false);
            return new SecKillHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int count) {
            SecKillHolder holder = (SecKillHolder) viewHolder;

            DDProductItem productItem = productItems.get(count);
            ImageLoader.getInstance().load(context, productItem.imageUrl, holder.productImage);
            holder.priceText.setText(PriceFormatter.formatPrice(productItem.salePrice));
            setTrackClick(holder.itemView, "product_link", productItem.productId);
        }

        @Override
        public int getItemCount() {
            // 最多10个
            return Math.min(productItems.size(), 10);
        }

        class SecKillHolder extends RecyclerView.ViewHolder {
            private ImageView productImage;
            private TextView priceText;

            public SecKillHolder(View itemView) {
                super(itemView);
                productImage = (ImageView) itemView.findViewById(R.id.seckill_image);
                priceText = (TextView) itemView.findViewById(R.id.seckill_price);
                ViewGroup.LayoutParams params = productImage.getLayoutParams();
                // Makes the product image a square of itemSize on both sides.
                params.width = itemSize;
                params.height = itemSize;
                productImage.setLayoutParams(params);
            }
        }
    }
}
