/*
 * Shows the lottery-product component as a two-column, non-scrolling grid inside one row of the
 * outer list. bind copies the ValueHolder's list into products and refreshes the inner
 * ActiveProductAdapter, which reads products and the outer context and inflater. Each card shows
 * an image, a title, a price, an optional remaining-time tag and an action button. A tap goes
 * through ActiveProductClickListener to the product's configured URL with tracking attached.
 */
package com.dangdang.buy2.lottery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.lottery.model.LotteryItem;
import com.dangdang.buy2.lottery.model.holder.ValueHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * ”抽奖单组件“的viewHolder
 */
public class LotteryVH extends BaseLotteryVH<ArrayList<LotteryItem>> {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private ActiveProductAdapter adapter;
    private LayoutInflater inflater;

    private GridLayoutManager layoutManager;
    /**
     * The same instance for the holder's whole life; bind swaps its contents and the adapter reads
     * it by position.
     */
    public ArrayList<LotteryItem> products = new ArrayList<>();

    public LotteryVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        // The item view must itself be a RecyclerView, or this cast throws ClassCastException.
        recyclerView = (RecyclerView) itemView;
        recyclerView.setFocusable(false);
        // 7.5dp of padding on the left and right, none at the top or bottom.
        recyclerView.setPadding(DimensionUtil.dipToPx(context, 7.5f), 0, DimensionUtil.dipToPx(context, 7.5f), 0);

        // Two columns. Vertical scrolling is off so the grid lays out at full height inside the
        // outer list, which does the scrolling.
        this.layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ActiveProductAdapter();
        recyclerView.setAdapter(adapter);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void bind(int position, ValueHolder<ArrayList<LotteryItem>> item) {
        if (PatchProxy.proxy(new Object[]{position, item},
                this,
                patchRedirect,
                false,
                14940, new Class[]{int.class, ValueHolder.class}, void.class).isSupported) {
            return;
        }
        super.bind(position, item);
        // When the value is null, the previous cards stay on screen.
        if (item != null && item.getValue() != null) {
            products.clear();
            products.addAll(item.getValue());
            // Refreshes everything, since the whole list was replaced.
            adapter.notifyDataSetChanged();
        }
    }


    class ActiveProductAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;

        // 外部viewHolder，供点击事件取上下文
        final LotteryVH vh = LotteryVH.this;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int b) {
            ActiveHolder holder = (ActiveHolder) vh;
            if (PatchProxy.proxy(new Object[]{holder, b},
                    this,
                    patchRedirect,
                    false,
                    14943,
                    new Class[]{ActiveHolder.class, int.class},
                    void.class).isSupported) {
                return;
            }
            // b indexes products, whose size is what getItemCount reports.
            LotteryItem product = products.get(b);

            // context and inflater in this adapter are fields of the outer LotteryVH.
            ImageLoader.getInstance().load(context, product.productImageUrl, holder.image);
            holder.name.setText(product.title);

            // Only a positive isHighlight gets the enabled background. Zero or less shows the
            // disabled one, but the card stays clickable.
            boolean isEnable = product.isHighlight > 0;
            holder.action.setBackgroundResource(isEnable ? R.drawable.lottery_medium_btn_enable_bg : R.drawable.lottery_medium_btn_disable_bg);
            // An empty remainingTime hides the tag with INVISIBLE, so the card keeps the tag's
            // space.
            if (!CommonUtils.isEmptyString(product.remainingTime)) {
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setText(product.remainingTime);
            } else {
                holder.tag.setVisibility(View.INVISIBLE);
            }
            // There is no space after the currency sign here, unlike the flash-sale rows. Example:
            // a price of 9.9 shows as "¥9.9".
            holder.price.setText("¥" + product.price);
            // ”抽奖单“组件的按钮文字
            holder.action.setText(product.lotteryBtnDesc);

            // Each bind creates a new listener, so a recycled card's click goes to the product it
            // now shows.
            holder.itemView.setOnClickListener(new ActiveProductClickListener(this, product));
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType},
                    this,
                    patchRedirect,
                    false,
                    14942,
                    new Class[]{ViewGroup.class, int.class},
                    ActiveHolder.class);
            if (result.isSupported) {
                return (ActiveHolder) result.result;
            }

            View itemView = inflater.inflate(R.layout.lottery_vh_home_active_item_layout, parent, false);

            return new ActiveHolder(itemView);
        }


        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14944, new Class[0], Integer.TYPE);
            // Unless a patch supplies the count, the card count equals products.size().
            return result.isSupported ? (Integer) result.result : products.size();
        }

        /**
         * Looks up its five views once, when the card is created.
         */
        class ActiveHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            public EasyTextView tag;
            public TextView name;
            public TextView price;
            public TextView action;

            public ActiveHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.active_product_img);
                tag = itemView.findViewById(R.id.active_tag);
                name = itemView.findViewById(R.id.active_name);
                price = itemView.findViewById(R.id.active_price);
                action = itemView.findViewById(R.id.active_action);
            }
        }
    }

}
