/*
 * Binds a list of exclusive products, each with image, title, price, discount and tags.
 * selectedPosition marks at most one row whose overlay is shown, and -1 means none. Click,
 * long-click, similar and dislike listeners are created on each bind with the item and its
 * position. clearSelection and resetSelection both return to -1 and rebind the list.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 专享商品adapter
 *
 */
public class ExclusiveMallAdapter extends SuperAdapter<BaseProductInfo> {
    // Robust 热修复跳转
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position whose overlay is visible; -1 means no row is selected.
     */
    int selectedPosition = -1;
    private int imageHeight;

    public ExclusiveMallAdapter(Context context, List<BaseProductInfo> items) {
        super(context, items,  R.layout.item_exclusive_mall);
        // Two columns with 31 dp of total spacing, so on a 1080 px screen where 31 dp is 93 px the
        // image height is (1080 - 93) / 2 = 493 px.
        imageHeight = (StringUtils.getScreenWidth(context) -
                StringUtils.dip2px(context, 31)) / 2;
    }

    /**
     * Static helper called with the adapter. It always clears the selection and refreshes the
     * list, even when nothing was selected.
     */
    static void resetSelection(ExclusiveMallAdapter adapter) {
        if (!PatchProxy.proxy(new Object[0], adapter, changeQuickRedirect, false, 369, new Class[0], void.class).isSupported) {
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 368,
                new Class[]{SuperViewHolder.class, int.class, int.class, BaseProductInfo.class}, void.class).isSupported) {
            return;
        }
        ImageView imageView = (ImageView) holder.getView(R.id.product_img_iv);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = imageHeight;
        imageView.setLayoutParams(layoutParams);
        ImageLoader.getInstance().load(getContext(), item.image_url, imageView);

        holder.setText(R.id.product_title_tv, item.name);//业务数据
        holder.setText(R.id.product_price_tv, getContext().getString(R.string.money_symbol_s, item.price));
        String discount = item.discount_str;
        holder.setText(R.id.product_discount_tv, discount);//业务数据

        TagLayout productTags = (TagLayout) holder.getView(R.id.product_tag_layout);//业务数据
        productTags.setTags(item.productTags);

        View clearLayout = holder.getView(R.id.long_click_like_layout);//业务数据 利用onLongClick 变化
        // INVISIBLE rather than GONE keeps the overlay's space in the layout for rows that are not
        // selected.
        if (selectedPosition == layoutPosition) {//业务数据
            clearLayout.setVisibility(View.VISIBLE);
        } else {
            clearLayout.setVisibility(View.INVISIBLE);
        }
        clearLayout.setOnClickListener(new ExclusiveMallClearListener(this));

        // The long-click listener receives the holder; the item click below receives the item and
        // its position.
        holder.itemView.setOnLongClickListener(new ExclusiveMallLongClickListener(this,holder));
        holder.itemView.setOnClickListener(new ExclusiveMallProductClickListener(this,item, layoutPosition));
        holder.setOnClickListener( R.id.look_similar, new ExclusiveMallWishlistListener(this,item));
        holder.setOnClickListener(R.id.tv_dislike, new ExclusiveMallRemoveListener(this,item,layoutPosition));
    }

    /**
     * 清空选择
     */
    public final void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 370, new Class[0], void.class).isSupported) {
            return;
        }
        // Refreshes only when a row was selected, which avoids a full rebind when nothing changed.
        if (selectedPosition >= 0) {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }
}
