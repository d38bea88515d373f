/*
 * Binds product summaries to list rows: image, title, price with currency symbol, star rating,
 * review count and badges for self-sold, overseas, a shoufa layout, mobile-exclusive price and
 * e-books. Products arrive through appendProducts, which adds them to the ArrayAdapter's own
 * storage, and getView reads them back with getItem. Rows are recycled through ProductViewHolder
 * in the view tag, and each bound row gets a ProductClickListener built on this adapter. Localized
 * strings are loaded once in the constructor so binding does not look them up per row.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

public final class ProductListAdapter2 extends ArrayAdapter<EntryView.EntryViewSaleGoods> {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    private String currencySymbol = "";
    private LayoutInflater inflater;
    private String overseasText;
    String pageTag = "";
    String productTag = "";
    private String selfSellText;

    final class ProductViewHolder {
        LinearLayout exclusiveLayout;
        TextView exclusiveText;
        ImageView overseasIcon;
        TextView ebookMark;
        public ImageView imageView;
        /**
         * Set from pid on bind, and left at its previous value when pid is empty.
         */
        public String productId = "";
        public TextView priceView;
        public RatingBar ratingBar;
        public TextView reviewCountView;
        LinearLayout selfLayout;
        TextView selfText;
        LinearLayout shoufaLayout;
        public TextView titleView;

        private ProductViewHolder() {
        }

        ProductViewHolder(byte b) {
            this();
        }
    }

    public ProductListAdapter2(Context context) {
        // Resource id 0 is passed because getView inflates product_item itself and never uses
        // ArrayAdapter's default row.
        super(context, 0);
        // When a hot patch claims the constructor, none of these fields are set.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 875, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.inflater = LayoutInflater.from(context);
            this.currencySymbol = context.getString(R.string.money_symbol);
            this.context = context;
            this.selfSellText = context.getResources().getString(R.string.str_selfsell);
            this.overseasText = context.getResources().getString(R.string.overseas);
        }
    }

    public final void appendProducts(List<EntryView.EntryViewSaleGoods> list) {
        // A null list is ignored.
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 876, new Class[]{List.class}, Void.TYPE).isSupported && list != null) {
            // The iteration holds the lock of the passed list, so another thread that also locks
            // on it cannot change it mid-copy.
            synchronized (list) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each add goes through ArrayAdapter.add, which by default notifies observers,
                    // so a list of n products triggers n change notifications.
                    add((EntryView.EntryViewSaleGoods) it.next());
                }
            }
        }
    }

    public final void setPageTag(String str) {
        this.pageTag = str;
    }

    public final void setProductTag(String str) {
        this.productTag = str;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ProductViewHolder productViewHolder;
        View itemView;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 877, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (view == null) {
            // Inflated with a null parent, so layout parameters on the root of product_item are
            // not applied by the inflater.
            view = this.inflater.inflate(R.layout.product_item, null);
            productViewHolder = new ProductViewHolder((byte) 0);
            productViewHolder.imageView = (ImageView) view.findViewById(R.id.item_img);
            productViewHolder.titleView = (TextView) view.findViewById(R.id.item_title);
            productViewHolder.priceView = (TextView) view.findViewById(R.id.item_price);
            productViewHolder.ratingBar = (RatingBar) view.findViewById(R.id._score);
            productViewHolder.reviewCountView = (TextView) view.findViewById(R.id.item_num);
            productViewHolder.selfLayout = (LinearLayout) view.findViewById(R.id.list_self_layout);
            productViewHolder.shoufaLayout = (LinearLayout) view.findViewById(R.id.list_wuxianshoufa_layout);
            productViewHolder.overseasIcon = (ImageView) view.findViewById(R.id.dangdangguoji_icon);
            productViewHolder.selfText = (TextView) view.findViewById(R.id.list_self);
            productViewHolder.exclusiveLayout = (LinearLayout) view.findViewById(R.id.mobile_exclusive_mark);
            productViewHolder.exclusiveText = (TextView) view.findViewById(R.id.tv_shoujizhuanxiang);
            productViewHolder.ebookMark = (TextView) view.findViewById(R.id.ebook_mark);
            view.setTag(productViewHolder);
            itemView = view;
        } else {
            productViewHolder = (ProductViewHolder) view.getTag();
            // A reused row first shows the white placeholder so the previous product's picture is
            // not seen while the new one loads or when this product has no image URL.
            productViewHolder.imageView.setImageResource(R.drawable.default_icon_white);
            itemView = view;
        }
        EntryView.EntryViewSaleGoods item = getItem(i);
        if (item != null) {
            String imgUrl = item.pImgUrl;
            String name = item.pName;
            String prices = item.pPrices;
            String star = item.pStar;
            String reviewCount = item.pReviewCount;
            String pid = item.pid;
            boolean isEbook = item.isEbook;
            String overseasFlag = item.is_overseas;
            // Flags are strings; only an exact "1" counts as true, and null or empty counts as
            // false.
            boolean isOverseas = !TextUtils.isEmpty(overseasFlag) && overseasFlag.equals("1");
            String shopId = item.shop_id;
            boolean isSelfSell = !TextUtils.isEmpty(shopId) && shopId.equals("1");
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.getInstance().load(this.context, imgUrl, productViewHolder.imageView);
            }
            if (!TextUtils.isEmpty(name)) {
                productViewHolder.titleView.setText(name);
            }
            if (!TextUtils.isEmpty(prices)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(this.currencySymbol);
                stringBuilder.append(prices);
                productViewHolder.priceView.setText(stringBuilder.toString());
            }
            // Badge choice: self-sold only gives the self-sell badge without the overseas icon;
            // overseas only gives the overseas background, icon and text; both or neither hide the
            // badge. E.g. shop_id "1" with is_overseas "0" shows the self-sell badge.
            if (!isSelfSell || isOverseas) {
                if (!isOverseas || isSelfSell) {
                    productViewHolder.selfLayout.setVisibility(View.GONE);
                } else {
                    productViewHolder.selfLayout.setVisibility(View.VISIBLE);
                    productViewHolder.selfLayout.setBackgroundResource(R.drawable.haiwaigou_selector);
                    productViewHolder.overseasIcon.setVisibility(View.VISIBLE);
                    productViewHolder.selfText.setText(this.overseasText);
                }
            } else {
                productViewHolder.selfLayout.setVisibility(View.VISIBLE);
                productViewHolder.selfLayout.setBackgroundResource(R.drawable.dangdangziying_selector);
                productViewHolder.overseasIcon.setVisibility(View.GONE);
                productViewHolder.selfText.setText(this.selfSellText);
            }
            if (item.isWuxianshoufaShow) {
                productViewHolder.shoufaLayout.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.shoufaLayout.setVisibility(View.GONE);
            }
            // The exclusive-price badge is decided only when the shoufa layout is hidden, and it
            // shows when show_price_name equals item_mobile_exclusive_price; with shoufa shown the
            // exclusive layout keeps its current visibility.
            if (productViewHolder.shoufaLayout.getVisibility() == View.GONE) {
                if ("item_mobile_exclusive_price".equals(item.show_price_name)) {
                    productViewHolder.exclusiveLayout.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.exclusiveLayout.setVisibility(View.GONE);
                }
            }
            if (isEbook) {
                productViewHolder.ebookMark.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.ebookMark.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(star)) {
                // star must parse as a float, e.g. "4.5" sets four and a half stars; a non-numeric
                // string throws NumberFormatException out of getView.
                productViewHolder.ratingBar.setRating(Float.valueOf(star).floatValue());
            }
            if (!TextUtils.isEmpty(pid)) {
                productViewHolder.productId = pid;
            }
            if (!TextUtils.isEmpty(reviewCount)) {
                // The review count is wrapped in parentheses, e.g. "37" shows as "(37)".
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("(");
                stringBuilder2.append(reviewCount);
                stringBuilder2.append(")");
                productViewHolder.reviewCountView.setText(stringBuilder2.toString());
            }
            // A second patch hook guards only the listener; a new ProductClickListener is attached
            // on each bind, and only when the item is non-null.
            if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 878, new Class[]{View.class}, Void.TYPE).isSupported) {
                itemView.setOnClickListener(new ProductClickListener(this));
            }
        }
        return itemView;
    }
}
