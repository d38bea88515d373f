/*
 * Binds a list of ShopGoods entries to shop cards. Each card shows a shop logo, a name, an
 * optional star rating, an optional recommend label and two sub-products with their prices. When
 * moreLink is non-empty, one trailing cell shows only the look-more view, using the same
 * position-against-size split in getItemCount and onBindViewHolder. The whole card, and separately
 * each sub-product image and price, store a string under tag key Integer.MIN_VALUE and a numeric
 * tag, and all of them share the listener from setItemClickListener. updateData swaps the list and
 * the link together and redraws everything. Every patched method defers to PatchProxy first.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileShopModel;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgileShopAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;

    private Context context;
    private List<AgileShopModel.ShopGoods> shops;
    private View.OnClickListener itemClickListener;
    private String moreLink;

    public AgileShopAdapter(Context context, List<AgileShopModel.ShopGoods> shops, String moreLink) {
        this.context = context;
        this.shops = shops;
        this.inflater = LayoutInflater.from(context);
        this.moreLink = moreLink;
    }

    @Override
    public int getItemCount() {
        // Two shops with a link give 3 cells, and the same shops with an empty or null link give
        // 2.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6159, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (TextUtils.isEmpty(moreLink)) {
            return shops.size();
        } else {
            // one extra cell for the "look more" entry
            return shops.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 6157, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // The parent supplies the layout params while RecyclerView does the attaching, which is
        // why attachToRoot is false.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.agile_mydd_shop_item, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Viewholder viewholder = (Viewholder) holder;
        if (!PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 6158, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            TextView shopNameText = (TextView) viewholder.itemView.findViewById(R.id.tv_shop_name);
            CircleImageView shopImageView = (CircleImageView) viewholder.itemView.findViewById(R.id.riv_shop_image);
            CustomRatingBar customRatingBar = (CustomRatingBar) viewholder.itemView.findViewById(R.id.iv_level);
            CustomRoundAngleImageView shopItem1Img = (CustomRoundAngleImageView) viewholder.itemView.findViewById(R.id.iv_shop_prduct_1);
            CustomRoundAngleImageView shopItem2Img = (CustomRoundAngleImageView) viewholder.itemView.findViewById(R.id.iv_shop_prduct_2);
            TextView shopItem1Price = (TextView) viewholder.itemView.findViewById(R.id.tv_shop_porduct_price_1);
            TextView shopItem2Price = (TextView) viewholder.itemView.findViewById(R.id.tv_shop_porduct_price_2);
            View shop = viewholder.itemView.findViewById(R.id.rl_agile_shop);
            View moreView = viewholder.itemView.findViewById(R.id.ll_look_more);
            TextView recommentText = (TextView) viewholder.itemView.findViewById(R.id.tv_agile_shop_ecommend);
            // The card background is reapplied on every bind, whether the cell becomes a shop card
            // or the more cell.
            shop.setBackgroundResource(R.drawable.agile_shop_bg);
            // Positions below shops.size() are shop cards; the single position equal to
            // shops.size() exists only when moreLink is non-empty.
            if (position < shops.size()) {
                if (shop.getVisibility() != View.VISIBLE) {
                    shop.setVisibility(View.VISIBLE);
                }
                if (recommentText.getVisibility() != View.VISIBLE) {
                    recommentText.setVisibility(View.VISIBLE);
                }
                moreView.setVisibility(View.GONE);
                AgileShopModel.ShopGoods shopGoods = shops.get(position);
                // The shop name text comes from the picture field, and the round logo image comes
                // from the label field.
                shopNameText.setText(shopGoods.picture);

                ImageLoader.getInstance().load(context, shopGoods.label, shopImageView);

                // The rating needs a non-empty pictureLink that passes
                // CommonUtils.isNumericVersion and parses to a non-zero float; otherwise the bar
                // is hidden.
                if (!TextUtils.isEmpty(shopGoods.pictureLink) && CommonUtils.isNumericVersion(shopGoods.pictureLink) && Float.parseFloat(shopGoods.pictureLink) != 0) {
                    // For example, 3.5 becomes 4.0 and 2.7 becomes 3.0, while 4.2 and 5.0 stay as
                    // they are and 0.3 also passes through unchanged, because it lies outside
                    // every tested range.
                    float level = Float.parseFloat(shopGoods.pictureLink);
                    // half-star levels below 5 are rounded up to the next whole star
                    customRatingBar.setRating((0.5d <= ((double) level) && ((double) level) < 1.0d) || (1.5d <= ((double) level) && ((double) level) < 2.0d) || ((2.5d <= ((double) level) && ((double) level) < 3.0d) || ((3.5d <= ((double) level) && ((double) level) < 4.0d) || (4.5d <= ((double) level) && ((double) level) < 5.0d))) ? (float) Math.ceil((double) level) : level);
                    customRatingBar.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the bar's space, so the card layout does
                    // not shift between shops with and without a rating.
                    customRatingBar.setVisibility(View.INVISIBLE);
                }
                // Each shop needs at least two subItems, or get(1) throws; a subItem's label is
                // its image URL and its link is both its price text and its click value.
                ImageLoader.getInstance().load(context, shopGoods.subItems.get(0).label, shopItem1Img);
                ImageLoader.getInstance().load(context, shopGoods.subItems.get(1).label, shopItem2Img);

                shopItem1Price.setText("¥" + shopGoods.subItems.get(0).link);
                shopItem2Price.setText("¥" + shopGoods.subItems.get(1).link);
                // The recommend label stays visible only when count equals 1; any other count,
                // including 0, hides it.
                if (shopGoods.count == 1) {
                    if (recommentText.getVisibility() != View.VISIBLE) {
                        recommentText.setVisibility(View.VISIBLE);
                    }
                } else {
                    recommentText.setVisibility(View.GONE);
                }

                // The whole card carries the shop's code under key Integer.MIN_VALUE and its own
                // plain numeric tag, which is distinct from the one used by the sub-products.
                viewholder.itemView.setTag(Integer.MIN_VALUE, shopGoods.code);
                viewholder.itemView.setTag(Integer.valueOf(21));
                viewholder.itemView.setOnClickListener(itemClickListener);

                // The image stores number 22 under R.id.tag_agile_img while the price text stores
                // it as its plain tag, so a listener reading one key finds it on only one of the
                // two views, even though both carry the same link.
                shopItem1Img.setTag(Integer.MIN_VALUE, shopGoods.subItems.get(0).link);
                shopItem1Img.setTag(R.id.tag_agile_img, Integer.valueOf(22));
                shopItem1Price.setTag(Integer.MIN_VALUE, shopGoods.subItems.get(0).link);
                shopItem1Price.setTag(Integer.valueOf(22));
                shopItem1Img.setOnClickListener(itemClickListener);
                shopItem1Price.setOnClickListener(itemClickListener);

                // Same tagging as the first sub-product, using the second subItem's link.
                shopItem2Img.setTag(Integer.MIN_VALUE, shopGoods.subItems.get(1).link);
                shopItem2Img.setTag(R.id.tag_agile_img, Integer.valueOf(22));
                shopItem2Price.setTag(Integer.MIN_VALUE, shopGoods.subItems.get(1).link);
                shopItem2Price.setTag(Integer.valueOf(22));
                shopItem2Img.setOnClickListener(itemClickListener);
                shopItem2Price.setOnClickListener(itemClickListener);
            } else {
                // The more cell hides the shop card and the recommend label and shows only the
                // look-more view.
                if (moreView.getVisibility() != View.VISIBLE) {
                    moreView.setVisibility(View.VISIBLE);
                }
                recommentText.setVisibility(View.GONE);
                shop.setVisibility(View.GONE);

                // moreLink under key Integer.MIN_VALUE is what tells a click on this cell apart
                // from a shop card, which carries a shop code there.
                viewholder.itemView.setTag(Integer.MIN_VALUE, moreLink);
                viewholder.itemView.setTag(Integer.valueOf(28));
                viewholder.itemView.setOnClickListener(itemClickListener);
            }

        }
    }


    /**
     * Keeps the caller's list reference rather than a copy, and changes the link together with the
     * list so that the extra cell appears or disappears on the same redraw.
     */
    public final void updateData(List<AgileShopModel.ShopGoods> shops,String moreLink) {
        if (!PatchProxy.proxy(new Object[]{shops,moreLink}, this, patchRedirect, false, 6160, new Class[]{List.class,String.class}, Void.TYPE).isSupported) {
            this.shops = shops;
            this.moreLink = moreLink;
            notifyDataSetChanged();
        }
    }

    /**
     * Cards and sub-product views pick up the listener only when they are bound, so it should be
     * set before the first layout.
     */
    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                AgileShopAdapter.this.inflater.inflate(R.layout.agile_mydd_shop_item, null);
            }
        }
    }
}
