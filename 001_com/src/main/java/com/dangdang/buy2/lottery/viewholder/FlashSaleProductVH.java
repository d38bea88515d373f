/*
 * Shows a flash-sale component as a non-scrolling vertical list inside one row of the outer list.
 * bind copies the ValueHolder's product list into products and refreshes the inner
 * FlashSaleProductAdapter, which reads products and the outer context and inflater directly. Each
 * row shows an image, a name, prices, a sold-percent bar and a button whose text and background
 * depend on that percent. A tap goes through ProductClickListener to the product page.
 */
package com.dangdang.buy2.lottery.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.lottery.model.holder.ValueHolder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * ”秒杀图文组件“的viewHolder
 */
public class FlashSaleProductVH extends BaseLotteryVH<List<SecondKillProductInfo>> {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private FlashSaleProductAdapter adapter;
    private LayoutInflater inflater;
    private LinearLayoutManager layoutManager;
    // 秒杀列表对象
    public ArrayList<SecondKillProductInfo> products = new ArrayList<>();

    public FlashSaleProductVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        // The item view passed in must itself be a RecyclerView, or this cast throws
        // ClassCastException.
        this.recyclerView = (RecyclerView) itemView;
        this.recyclerView.setFocusable(false);
        // 12dp of padding on the left and right, none at the top or bottom.
        this.recyclerView.setPadding(DimensionUtil.dipToPx(context, 12), 0, DimensionUtil.dipToPx(context, 12), 0);

        // Vertical scrolling is turned off so the inner list lays out at full height and the outer
        // list does the scrolling; nested scrolling is disabled below for the same reason.
        this.layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(layoutManager);

        adapter = new FlashSaleProductAdapter();
        this.recyclerView.setAdapter(adapter);
        inflater = LayoutInflater.from(context);

    }

    @Override
    public final void bind(int position, ValueHolder<List<SecondKillProductInfo>> item) {
        if (PatchProxy.proxy(new Object[]{position, item},
                this,
                patchRedirect,
                false,
                14931,
                new Class[]{int.class, ValueHolder.class},
                void.class).isSupported) {
            return;
        }
        super.bind(position, item);
        // When the value is null, the previous products stay on screen unchanged.
        if (item != null && item.getValue() != null) {
            products.clear();
            products.addAll(item.getValue());

            // Refreshes everything, since the whole list was replaced at once.
            adapter.notifyDataSetChanged();
        }
    }


    class FlashSaleProductAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;

        // 外部viewHolder，供点击事件取上下文
        final FlashSaleProductVH vh = FlashSaleProductVH.this;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int b) {

            FlashSaleHolder holder = (FlashSaleHolder) vh;
            if (PatchProxy.proxy(new Object[]{holder, b},
                    this,
                    patchRedirect,
                    false,
                    14934,
                    new Class[]{FlashSaleHolder.class, int.class},
                    void.class).isSupported) {
                return;
            }
            SecondKillProductInfo product = products.get(b);

            // context and inflater here are fields of the outer view holder.
            ImageLoader.getInstance().load(context, product.img_url, holder.image);
            holder.name.setText(product.product_name);
            // Example: a sale_price of 39.9 shows as "¥ 39.9".
            holder.price.setText("¥ " + product.sale_price);

            // An empty original price hides the view with INVISIBLE, so it keeps its space and the
            // row layout does not shift.
            if (!CommonUtils.isEmptyString(product.original_price)) {
                // Adds the strike-through flag to the existing paint flags instead of replacing
                // them.
                holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPrice.setVisibility(View.VISIBLE);
                holder.originalPrice.setText("¥ " + product.original_price);
            } else {
                holder.originalPrice.setVisibility(View.INVISIBLE);
            }

            double progress = product.buying_progress2;
            // Values above 1 are clamped. Example: 1.3 becomes 1, which gives percent 100, the
            // sold-out text and background, and "已抢100%". A value of 0.456 gives 45.6, which the
            // int cast truncates to 45.
            progress = progress > 1 ? 1 : progress;
            int percent = (int) (progress * 100);

            holder.progress.setProgress(percent);
            // Tests the clamped value, so only a progress of 1 or more counts as sold out.
            if (progress >= 1) {
                holder.actionButton.setText("抢光了");
                holder.actionButton.setBackgroundResource(R.drawable.lottery_small_btn_disable_bg);
            } else {
                holder.actionButton.setText("马上抢");
                holder.actionButton.setBackgroundResource(R.drawable.lottery_small_btn_enable_bg);
            }
            holder.soldDesc.setText("已抢" + percent + "%");
            // Each bind creates a new listener holding the current product, so a recycled row
            // navigates to the product it now shows.
            holder.itemView.setOnClickListener(new ProductClickListener(this, product));
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType},
                    this,
                    patchRedirect,
                    false,
                    14933,
                    new Class[]{ViewGroup.class, int.class},
                    FlashSaleHolder.class);
            if (result.isSupported) {
                return (FlashSaleHolder) result.result;
            }
            View itemView = inflater.inflate(R.layout.lottery_vh_home_flash_sale_item_layout, parent, false);

            return new FlashSaleHolder(itemView);
        }


        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14935, new Class[0], Integer.TYPE);
            // Unless a patch supplies the count, the row count follows products, which bind
            // refreshes.
            return result.isSupported ? (Integer) result.result : products.size();
        }


        /**
         * Views are looked up once per created row and reused on every bind.
         */
        class FlashSaleHolder extends RecyclerView.ViewHolder {

            public TextView actionButton;
            public ImageView image;
            public TextView name;
            public ProgressBar progress;
            public TextView soldDesc;
            public TextView price;
            public TextView originalPrice;

            public FlashSaleHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.flash_sale_product_img);
                name = itemView.findViewById(R.id.flash_sale_product_name);
                progress = itemView.findViewById(R.id.flash_sale_percent);
                soldDesc = itemView.findViewById(R.id.flash_sale_percent_desc);
                price = itemView.findViewById(R.id.flash_sale_price);
                originalPrice = itemView.findViewById(R.id.flash_sale_original_price);
                actionButton = itemView.findViewById(R.id.flash_sale_action);
            }
        }
    }


}
