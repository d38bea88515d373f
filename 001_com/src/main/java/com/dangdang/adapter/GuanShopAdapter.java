/*
 * Fills item_guan_shop_product rows for a ranked list of GuanInfo shops, where each row is either
 * a shop card or a trailing "more" button. onBind chooses the mode from floorLinkUrl. When the
 * link is empty, it shows the logo, name, 1-based rank and tags, fills up to three of the shop's
 * nested items into product_view1 to product_view3, sizes shop_layout to itemWidth, and wires
 * title_layout to a GuanShopClickListener. Otherwise it hides the card and wires shop_more_iv to a
 * GuanShopFloorClickListener. itemWidth is computed once, in the constructor, from the screen
 * width.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.GuanShopProductView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GuanShopAdapter extends SuperAdapter<GuanInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Pixel width given to every shop card; it is fixed at construction and not updated
     * afterwards.
     */
    private int itemWidth;

    public GuanShopAdapter(Context context) {
        super(context, null, R.layout.item_guan_shop_product);
        // Screen width minus 32dp. For example, a 1080px screen where dpToPx(context, 32) returns
        // 96 gives 984px.
        itemWidth = StringUtils.getScreenWidth(context) - StringUtils.dpToPx(context, 32);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final GuanInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 532, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(item.floorLinkUrl)) {
            ImageView shopIconView = (ImageView) holder.getView(R.id.shop_logo_iv);
            ImageLoader.getInstance().load(getContext(), item.imgUrl, shopIconView);
            holder.setText(R.id.shop_name_tv, item.productName);
            // The rank is the position plus one, so the first row shows 1.
            holder.setText(R.id.rank_tv, String.valueOf(layoutPosition + 1));

            TagLayout tagLayout = (TagLayout) holder.getView(R.id.tag_layout);
            if (item.tags != null && !item.tags.isEmpty()) {
                tagLayout.setTags(item.tags);
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the tag row keeps its height even when a shop has
                // no tags.
                tagLayout.setVisibility(View.INVISIBLE);
            }

            GuanShopProductView productView1 = (GuanShopProductView) holder.getView(R.id.product_view1);
            GuanShopProductView productView2 = (GuanShopProductView) holder.getView(R.id.product_view2);
            GuanShopProductView productView3 = (GuanShopProductView) holder.getView(R.id.product_view3);

            // All three product views are hidden first. A shop with two items therefore leaves
            // product_view3 hidden instead of showing a product recycled from another row.
            productView1.setVisibility(View.INVISIBLE);
            productView2.setVisibility(View.INVISIBLE);
            productView3.setVisibility(View.INVISIBLE);

            List<GuanInfo> productList = item.items;
            if (productList != null && !productList.isEmpty()) {
                int size = productList.size();
                // Indices past 2 hit the default case and are skipped. A list of five items binds
                // only the first three.
                for (int i = 0; i < size; i++) {
                    switch (i) {
                        case 0:
                            productView1.bind(productList.get(i));
                            productView1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            productView2.bind(productList.get(i));
                            productView2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            productView3.bind(productList.get(i));
                            productView3.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
            // The listener is given this adapter and the shop item.
            holder.setOnClickListener(R.id.title_layout, new GuanShopClickListener(this, item));
            View shopLayout = holder.getView(R.id.shop_layout);
            RelativeLayout.LayoutParams shopLayoutLayoutParams = (RelativeLayout.LayoutParams) shopLayout
                    .getLayoutParams();
            // The width is set from itemWidth on every bind. The cast requires shop_layout's
            // parent to be a RelativeLayout.
            shopLayoutLayoutParams.width = itemWidth;
            shopLayout.setLayoutParams(shopLayoutLayoutParams);
            shopLayout.setVisibility(View.VISIBLE);
            holder.setVisibility(R.id.shop_more_iv, View.GONE);
        } else {
            // In link mode no shop content is bound; only the floor listener and the visibilities
            // change.
            holder.setOnClickListener(R.id.shop_more_iv, new GuanShopFloorClickListener(this, item));
            holder.setVisibility(R.id.shop_layout, View.GONE);
            holder.setVisibility(R.id.shop_more_iv, View.VISIBLE);
        }
    }
}
