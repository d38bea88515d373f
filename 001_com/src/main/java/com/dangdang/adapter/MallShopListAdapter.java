/*
 * Renders a ranked list of mall shops, one row per ShopMallData, with a rank badge, logo, name,
 * follow button and up to three product previews. onCreate attaches click listeners once per view
 * holder. onBind then refreshes text, images, visibility and view tags for whichever shop the
 * holder shows, so the fixed listeners see the current shop only through those tags and through
 * the follow listener made on each bind. Before doing their own work, both overridden methods ask
 * the Robust PatchProxy whether a patch replaces them, and return the patched result if so.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MallShopListAdapter extends SuperAdapter {
    /**
     * Shop-action callback stored by setListener. It stays null until set, and neither onCreate
     * nor onBind calls it themselves.
     */
    ShopMallListener listener;
    /**
     * Badge backgrounds indexed by zero-based rank: slots 0 to 2 serve the top three ranks, and
     * slot 3 serves every rank from the fourth on.
     */
    private static final int[] rankBackgrounds = new int[]{
            R.drawable.bg_top_search_top1, R.drawable.bg_top_search_top1, R.drawable.bg_top_search_top1, R.drawable.bg_top_search_top_other};
    /**
     * Robust patch hook passed to the PatchProxy.proxy calls here. When the proxy reports
     * isSupported, the method returns the patch's result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every item uses the same row layout, and the given list becomes the adapter's data.
     */
    public MallShopListAdapter(Context paramContext, List paramList) {
        super(paramContext, paramList, R.layout.item_mall_bang_shop);
    }

    @Override
    public SuperViewHolder onCreate
            (View paramView, ViewGroup paramViewGroup, int paramInt) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy
                (new Object[]{paramView, paramViewGroup, Integer.
                        valueOf(paramInt)}, this, changeQuickRedirect, false, 632,
                        new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (localPatchProxyResult.isSupported) {
            return (SuperViewHolder) localPatchProxyResult.result;
        }
        // Listeners go on once per created holder, not on every bind. onBind later puts the shop
        // link URL and the product ids as tags on these very views, so the tags change with each
        // bound shop while the listener objects stay the same.
        SuperViewHolder localSuperViewHolder = super.onCreate
                (paramView, paramViewGroup, paramInt);
        localSuperViewHolder.getView(R.id.rl_mall_bang_shop_title).setOnClickListener
                (new MallShopTagClickListener(this));
        // One listener instance is shared by all three product slots; the slots differ only by the
        // view passed to onClick and the tag onBind set on it.
        MallShopProductIdClickListener localMallShopProductIdClickListener = new
                MallShopProductIdClickListener(this);
        localSuperViewHolder.getView(R.id.rl_product_1).setOnClickListener
                (localMallShopProductIdClickListener);
        localSuperViewHolder.getView(R.id.rl_product_2).setOnClickListener
                (localMallShopProductIdClickListener);
        localSuperViewHolder.getView(R.id.rl_product_3).setOnClickListener
                (localMallShopProductIdClickListener);
        return localSuperViewHolder;
    }

    @Override
    public void onBind(Object viewHolder, int viewType, int position, Object data) {
        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        ShopMallData shopData = (ShopMallData) data;
        Class[] paramTypes = new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ShopMallData.class};
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(position), shopData},
                this, changeQuickRedirect, false, 633, paramTypes, Void.TYPE).isSupported) {
            return;
        }

        boolean hasHeader = this.hasHeaderView();
        int adjustedPosition = position;
        // With a header view, the adapter position counts the header, so it is shifted down by
        // one. For example, adapter position 3 becomes data position 2 and is shown as rank "3".
        if (hasHeader) {
            adjustedPosition = position - 1;
            position = adjustedPosition;
        }

        holder.setText(R.id.tv_top_search_ranking, "" + (position + 1));
        // Positions 0 to 2, shown as ranks 1 to 3, each take their own background. Position 5,
        // shown as rank "6", falls to rankBackgrounds[3].
        if (position < 3) {
            holder.setBackgroundResource(R.id.tv_top_search_ranking, rankBackgrounds[position]);
        } else {
            holder.setBackgroundResource(R.id.tv_top_search_ranking, rankBackgrounds[3]);
        }

        ImageLoader.getInstance().load(this.getContext(), shopData.shopLogo, (ImageView) holder.getView(R.id.iv_mall_bang_shop_logo));
        holder.setText(R.id.tv_mall_bang_shop_name, shopData.shopName);
        holder.setVisibility(R.id.tv_mall_bang_shop_slef, View.GONE);
        // Stores the shop's link URL as the tag of the title view, whose click listener was set in
        // onCreate.
        holder.setTag(R.id.rl_mall_bang_shop_title, (Object) shopData.linkUrl);
        TextView followView = (TextView) holder.getView(R.id.follow_shop_tv);
        // The selected state and the icon glyph both follow isCollect: a followed shop shows the
        // check glyph and an unfollowed one the collection glyph.
        followView.setSelected(shopData.isCollect);
        if (shopData.isCollect) {
            followView.setText(this.getContext().getString(R.string.icon_font_check) + "");
        } else {
            followView.setText(this.getContext().getString(R.string.icon_font_collection1) + "");
        }

        // This listener is rebuilt on every bind because it captures this row's shop and layout
        // position, which a listener made in onCreate could not hold.
        int layoutPosition = holder.getLayoutPosition();
        followView.setOnClickListener(new MallShopItemClickListener(this, shopData, layoutPosition));
        int followVisibility;
        // Shops with shopFlag set get no follow button at all (GONE); all others show it.
        if (shopData.shopFlag) {
            followVisibility = View.GONE;
        } else {
            followVisibility = View.VISIBLE;
        }

        followView.setVisibility(followVisibility);
        // All three product slots are reset to INVISIBLE first, so a recycled row never keeps
        // products from the shop it showed before. INVISIBLE keeps their space, so the row height
        // does not change.
        holder.setVisibility(R.id.rl_product_1, View.INVISIBLE);
        holder.setVisibility(R.id.rl_product_2, View.INVISIBLE);
        holder.setVisibility(R.id.rl_product_3, View.INVISIBLE);
        // Slots are filled in order up to the list size. Two products show slots 1 and 2 and leave
        // slot 3 invisible, and anything past the third product is not shown. A null or empty list
        // leaves all three hidden.
        if (shopData.mProductInfos != null && shopData.mProductInfos.size() > 0) {
            holder.setVisibility(R.id.rl_product_1, View.VISIBLE);
            holder.setTag(R.id.rl_product_1, (Object) shopData.mProductInfos.get(0).id);
            ImageLoader.getInstance().load(this.getContext(), shopData.mProductInfos.get(0).image_url, (ImageView) holder.getView(R.id.iv_product_1));
            holder.setText(R.id.tv_product_1_price, ViewUtils.formatPrice(shopData.mProductInfos.get(0).price, this.mContext));
            holder.setText(R.id.tv_product_1_title, shopData.mProductInfos.get(0).name);
            if (shopData.mProductInfos.size() > 1) {
                holder.setTag(R.id.rl_product_2, (Object) shopData.mProductInfos.get(1).id);
                holder.setVisibility(R.id.rl_product_2, View.VISIBLE);
                ImageLoader.getInstance().load(this.getContext(), shopData.mProductInfos.get(1).image_url, (ImageView) holder.getView(R.id.iv_product_2));
                holder.setText(R.id.tv_product_2_price, ViewUtils.formatPrice(shopData.mProductInfos.get(1).price, this.mContext));
                holder.setText(R.id.tv_product_2_title, shopData.mProductInfos.get(1).name);
            }

            if (shopData.mProductInfos.size() > 2) {
                holder.setTag(R.id.rl_product_3, (Object) shopData.mProductInfos.get(2).id);
                holder.setVisibility(R.id.rl_product_3, View.VISIBLE);
                ImageLoader.getInstance().load(this.getContext(), shopData.mProductInfos.get(2).image_url, (ImageView) holder.getView(R.id.iv_product_3));
                holder.setText(R.id.tv_product_3_price, ViewUtils.formatPrice(shopData.mProductInfos.get(2).price, this.mContext));
                holder.setText(R.id.tv_product_3_title, shopData.mProductInfos.get(2).name);
            }
        }

    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public final void setListener(ShopMallListener listener) {
        this.listener = listener;
    }

    /**
     * Callback type for shop actions, given a shop and an int.
     */
    public interface ShopMallListener {
        void onShopAction(ShopMallData paramShopMallData, int paramInt);
    }
}
