/*
 * Feeds a list of shop rows, each showing the shop's name, score and logo plus up to three product
 * thumbnails with prices. getView binds one SearchResultShopInfo to a recycled or new row and
 * installs click listeners: ShopTitleClickListener on the title area and ShopItemClickListener on
 * each thumbnail that has an image URL. The public action, categoryId, keyword, isSpecial and
 * adTag fields are state shared with those listeners, which read them when a tap happens, so
 * changing them affects rows already on screen. setShops replaces the data and asks the list to
 * redraw.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.SearchResultShopInfo;
import com.dangdang.buy2.model.SearchResultShopInfoProduct;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class ShopListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * ShopItemClickListener compares this with "list_category" to choose its tracking format; the
     * constructor's "" default keeps it non-null.
     */
    public String action;
    String adTag;
    public String categoryId;
    Context context;
    /**
     * When true, thumbnail taps are logged with 1071 and an empty detail string.
     */
    public boolean isSpecial;
    public String keyword;
    /**
     * Read once from resources in the constructor and prefixed to every price, including the empty
     * prices of missing slots.
     */
    private String moneySymbol;
    /**
     * May be replaced by null through setShops; getCount and getItem treat null the same as an
     * empty list.
     */
    private ArrayList<SearchResultShopInfo> shops;
    private LayoutInflater inflater;

    private final class ShopViewHolder {
        TextView descView;
        TextView goToShopView;
        TextView priceView1;
        TextView priceView2;
        TextView priceView3;
        TextView scoreView;
        ImageView shopIconView;
        TextView shopNameView;
        ImageView productImageView1;
        ImageView productImageView2;
        ImageView productImageView3;
        RelativeLayout productLayout1;
        RelativeLayout productLayout2;
        RelativeLayout productLayout3;
        LinearLayout productSpaceLayout;
        RelativeLayout priceLayout1;
        RelativeLayout priceLayout2;
        RelativeLayout priceLayout3;
        RelativeLayout titleSpaceLayout;
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 921, new Class[]{Integer.TYPE}, SearchResultShopInfo.class);
        if (proxy.isSupported) {
            return (SearchResultShopInfo) proxy.result;
        }
        // Returns null when the list is null or empty; on a non-empty list, a position outside it
        // throws IndexOutOfBoundsException from ArrayList.get.
        if (this.shops != null && this.shops.size() > 0) {
            SearchResultShopInfo shopInfo = this.shops.get(position);
            if (shopInfo == null) {
                return null;
            }
            return shopInfo;
        }
        return null;
    }

    public ShopListAdapter(Context context) {
        this.shops = new ArrayList<>();
        this.action = "";
        this.isSpecial = false;
        this.adTag = "";
        this.moneySymbol = "";
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.moneySymbol = this.context.getString(R.string.money_symbol);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public final void setShops(ArrayList<SearchResultShopInfo> shops) {
        if (!PatchProxy.proxy(new Object[]{shops}, this, patchRedirect, false, 919, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            this.shops = shops;
            // Only the reference is kept, so later changes to the caller's list show up on the
            // next redraw.
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 920, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.shops != null && this.shops.size() > 0) {
            return this.shops.size();
        }
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder shopViewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 922, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (convertView == null) {
            shopViewHolder = new ShopViewHolder();
            // Inflating with the parent and false takes layout params from the parent without
            // attaching the view, since the list attaches it itself.
            convertView = this.inflater.inflate(R.layout.product_shop_item, parent, false);
            shopViewHolder.titleSpaceLayout = (RelativeLayout) convertView.findViewById(R.id.rl_shop_title_space);
            shopViewHolder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_title);
            shopViewHolder.descView = (TextView) convertView.findViewById(R.id.tv_shop_desc);
            shopViewHolder.goToShopView = (TextView) convertView.findViewById(R.id.tv_go_to_shop);
            shopViewHolder.productImageView1 = (ImageView) convertView.findViewById(R.id.iv_product_1);
            shopViewHolder.productImageView2 = (ImageView) convertView.findViewById(R.id.iv_product_2);
            shopViewHolder.productImageView3 = (ImageView) convertView.findViewById(R.id.iv_product_3);
            shopViewHolder.priceView1 = (TextView) convertView.findViewById(R.id.tv_price_1);
            shopViewHolder.priceView2 = (TextView) convertView.findViewById(R.id.tv_price_2);
            shopViewHolder.priceView3 = (TextView) convertView.findViewById(R.id.tv_price_3);
            shopViewHolder.shopIconView = (ImageView) convertView.findViewById(R.id.iv_shop_icon);
            shopViewHolder.productLayout1 = (RelativeLayout) convertView.findViewById(R.id.rl_product_1);
            shopViewHolder.productLayout2 = (RelativeLayout) convertView.findViewById(R.id.rl_product_2);
            shopViewHolder.productLayout3 = (RelativeLayout) convertView.findViewById(R.id.rl_product_3);
            shopViewHolder.priceLayout1 = (RelativeLayout) convertView.findViewById(R.id.rl_price_space_1);
            shopViewHolder.priceLayout2 = (RelativeLayout) convertView.findViewById(R.id.rl_price_space_2);
            shopViewHolder.priceLayout3 = (RelativeLayout) convertView.findViewById(R.id.rl_price_space_3);
            shopViewHolder.productSpaceLayout = (LinearLayout) convertView.findViewById(R.id.ll_product_space);
            shopViewHolder.scoreView = (TextView) convertView.findViewById(R.id.tv_shop_desc);
            convertView.setTag(shopViewHolder);
        } else {
            shopViewHolder = (ShopViewHolder) convertView.getTag();
            // Recycled rows reset all four images to the placeholder before new loads start, so a
            // previous shop's pictures are replaced at once.
            shopViewHolder.shopIconView.setImageResource(R.drawable.default_icon_white);
            shopViewHolder.productImageView1.setImageResource(R.drawable.default_icon_white);
            shopViewHolder.productImageView2.setImageResource(R.drawable.default_icon_white);
            shopViewHolder.productImageView3.setImageResource(R.drawable.default_icon_white);
        }
        SearchResultShopInfo item = this.shops.get(position);
        // A null entry returns the row as it was last bound, with only the placeholder images
        // reset above.
        if (item != null) {
            if (!TextUtils.isEmpty(item.shop_name)) {
                shopViewHolder.shopNameView.setText(item.shop_name);
            } else {
                shopViewHolder.shopNameView.setText("");
            }
            if (!TextUtils.isEmpty(item.score)) {
                shopViewHolder.scoreView.setText("店铺评分：" + item.score + "分");
                shopViewHolder.scoreView.setVisibility(View.VISIBLE);
            } else {
                shopViewHolder.scoreView.setText("");
                shopViewHolder.scoreView.setVisibility(View.GONE);
            }
            // A new title listener is installed on every bind, so it always points at this row's
            // item.
            shopViewHolder.titleSpaceLayout.setOnClickListener(new ShopTitleClickListener(this, item));
            ArrayList<SearchResultShopInfoProduct> arrayList = item.products;
            // Three parallel slots hold image URL, price and id, each defaulting to "", so a shop
            // with fewer than three products leaves the remaining slots empty.
            String[] strArr = {"", "", ""};
            String[] strArr2 = {"", "", ""};
            String[] strArr3 = {"", "", ""};
            if (arrayList != null && arrayList.size() > 0) {
                int size = arrayList.size();
                // Products beyond the third are ignored.
                if (size > 3) {
                    size = 3;
                }
                for (int i = 0; i < size; i++) {
                    SearchResultShopInfoProduct searchResultShopInfoProduct = arrayList.get(i);
                    strArr[i] = searchResultShopInfoProduct.image_url;
                    strArr2[i] = searchResultShopInfoProduct.price;
                    strArr3[i] = searchResultShopInfoProduct.id;
                }
            }
            // Example: a shop with two products fills slots 0 and 1, and slot 2 stays "", so the
            // third image and price area are hidden and, further down, its click listener is
            // cleared.
            updateProductVisibility(shopViewHolder.productImageView1, shopViewHolder.priceLayout1, strArr[0]);
            updateProductVisibility(shopViewHolder.productImageView2, shopViewHolder.priceLayout2, strArr[1]);
            updateProductVisibility(shopViewHolder.productImageView3, shopViewHolder.priceLayout3, strArr[2]);
            ImageLoader.getInstance().load(this.context, item.shop_logo, shopViewHolder.shopIconView);
            ImageLoader.getInstance().load(this.context, strArr[0], shopViewHolder.productImageView1);
            ImageLoader.getInstance().load(this.context, strArr[1], shopViewHolder.productImageView2);
            ImageLoader.getInstance().load(this.context, strArr[2], shopViewHolder.productImageView3);
            // Prices are set for all three slots; an empty slot gets just the money symbol, inside
            // a hidden price area.
            shopViewHolder.priceView1.setText(this.moneySymbol + strArr2[0]);
            shopViewHolder.priceView2.setText(this.moneySymbol + strArr2[1]);
            shopViewHolder.priceView3.setText(this.moneySymbol + strArr2[2]);
            bindProductClick(shopViewHolder.productLayout1, strArr3[0], strArr[0]);
            bindProductClick(shopViewHolder.productLayout2, strArr3[1], strArr[1]);
            bindProductClick(shopViewHolder.productLayout3, strArr3[2], strArr[2]);
            // The whole product strip depends only on the first slot's image URL, so a shop whose
            // first product lacks an image hides all three thumbnails.
            if (!TextUtils.isEmpty(strArr[0])) {
                shopViewHolder.productSpaceLayout.setVisibility(View.VISIBLE);
            } else {
                shopViewHolder.productSpaceLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * An empty or null URL hides both the image and its price area; the surrounding product layout
     * keeps its visibility.
     */
    private void updateProductVisibility(ImageView imageView, RelativeLayout relativeLayout, String str) {
        if (!PatchProxy.proxy(new Object[]{imageView, relativeLayout, str}, this, patchRedirect, false, 923, new Class[]{ImageView.class, RelativeLayout.class, String.class}, Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(str)) {
                imageView.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                return;
            }
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        }
    }

    private void bindProductClick(View view, String productId, String imageUrl) {
        if (!PatchProxy.proxy(new Object[]{view, productId, imageUrl}, this, patchRedirect, false, 924, new Class[]{View.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Whether a slot is tappable follows the image URL, not the id. Clearing the listener
            // matters because a recycled row may still hold the previous shop's listener on a slot
            // that is now empty.
            if (!TextUtils.isEmpty(imageUrl)) {
                view.setOnClickListener(new ShopItemClickListener(this, productId));
            } else {
                view.setOnClickListener(null);
            }
        }
    }
}
