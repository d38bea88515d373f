/*
 * Binds the flash-sale floor: a horizontal product list, a title image and a countdown to the
 * section's end time. An empty item list is replaced with four placeholder cards, and the more
 * link is dropped. When a section is present, bind sizes and loads the title image and attaches
 * the header click. It adds a trailing more tile when a more link exists. It then starts a
 * countdown whose display CountdownTextListener updates, with formatTwoDigits available for
 * padding. Bind cancels any earlier timer before creating a new one, and recycle cancels the timer
 * and detaches the adapter.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.IndexSecondBuyAdapter;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.item.ProductCardItem;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 特卖模块
 */
public final class SecondBuyBinder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The binder's current timer. It is replaced on each bind and cleared in recycle.
     */
    DayHourCountDownTimer countDownTimer;

    private RecyclerView secondBuyRecycler;

    // pads values below ten with a leading zero
    String formatTwoDigits(long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(value)}, this, patchRedirect, false, 16254,
                new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: 7 gives "07" and 12 gives "12".
        if (value < 10L) {
            return "0".concat(String.valueOf(value));
        }
        return String.valueOf(value);
    }

    @Override
    public void bind(Context context, SuperViewHolder holder, FloorModule model) {
        if (PatchProxy.proxy(new Object[]{context, holder, model}, this, patchRedirect, false, 16252, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }

        // The list is created and filled on the model itself, so later binds see the same
        // placeholders.
        if (model.items == null)
            model.items = new ArrayList<>();

        if (model.items.size() == 0) {
            // Each of the four placeholders has an empty id, price "0.00", a seckill link and no
            // image.
            for (int i = 0; i < 4; i++) {
                ProductCardItem pd = new ProductCardItem();
                pd.productId = "";

                pd.salePrice = "0.00";
                pd.linkUrl = "seckill://page_id=0";
                pd.imgUrl = null;
                model.items.add(pd);
            }

            // Clearing moreLinkUrl keeps the more tile from being added to a placeholder list.
            if (model.section != null)
                model.section.moreLinkUrl = null;
        }
        secondBuyRecycler = (RecyclerView) holder.getView(R.id.second_buy_rv);
        // A new layout manager and adapter are created on every bind, replacing those from the
        // previous bind.
        secondBuyRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        IndexSecondBuyAdapter adapter = new IndexSecondBuyAdapter(context);
        adapter.addAll(model.items);
        secondBuyRecycler.setAdapter(adapter);
        FloorInfo section = model.section;
        if (section != null) {
            ImageView imageView = (ImageView) holder.getView(R.id.second_buy_iv);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // Example: a 1080px wide screen gives 1080*82/750 = 118px after integer truncation.
            params.height = StringUtils.getScreenWidth(context) * 82 / 750; // 示意图高度 82 px,计算实际高度
            imageView.setLayoutParams(params);
            ImageLoader.getInstance().load(context, section.floorTitle, imageView);
            String actionUrl = section.linkUrl;
            holder.setOnClickListener(R.id.second_buy_layout, new ActionClickListener(this, actionUrl, section));
            // An empty link and "-1" both mean no more tile is added.
            if (!TextUtils.isEmpty(section.moreLinkUrl) && !"-1".equals(section.moreLinkUrl)) {
                // The adapter binds ProductCardItem rows; a flagged one is the more tile.
                ProductCardItem pd = new ProductCardItem();
                pd.flagged = true;
                pd.linkUrl = section.moreLinkUrl;
                pd.ddName = section.extraUrl.replace("-0", "-00");
                adapter.add(pd);
            }
            TextView hourTv = (TextView) holder.getView(R.id.second_buy_h_tv);
            TextView minuteTv = (TextView) holder.getView(R.id.second_buy_m_tv);
            TextView secondTv = (TextView) holder.getView(R.id.second_buy_s_tv);
            long current = System.currentTimeMillis();
            // sectionDate and serverTime are in seconds, while loadTime and current are in
            // milliseconds. Example: a 3600 s gap, with 60,000 ms elapsed since loading, leaves
            // 3,600,000 - 60,000 = 3,540,000 ms.
            long offsetMilliseconds = (section.sectionDate - section.serverTime) * 1000L - (current - section.loadTime);
            // The old timer is stopped and detached so it cannot keep writing into these views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.setListener(null);
            }
            countDownTimer = new DayHourCountDownTimer(offsetMilliseconds);
            countDownTimer.setListener(new CountdownTextListener(this, hourTv, minuteTv, secondTv));
            // When no time remains, the display shows 00 for each field without starting the
            // timer. The listener is still attached.
            if (offsetMilliseconds > 0) {
                countDownTimer.start();
            } else {
                hourTv.setText("00");
                minuteTv.setText("00");
                secondTv.setText("00");
            }
        }
    }

    @Override
    public void recycle(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 16253, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.setListener(null);
            countDownTimer = null;
        }

        // Detaching the adapter lets the list release its item views when the holder is recycled.
        if (secondBuyRecycler != null) {
            secondBuyRecycler.setAdapter(null);
        }
    }
}
